/*
 * Holds one page of orders: an outer object with a list, and each entry a ListBean with the
 * order's product, payment and delivery fields. Nothing here computes or checks anything. Every
 * getter returns the stored value as it was set, and a field never set keeps its Java default:
 * null for strings and the list, 0 for numbers.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class OrderListBean {
    /**
     * The getter returns this same list reference, so a caller that changes it changes what this
     * bean holds; it stays null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * orderStatus as in OrderDetailData.OrderBean.
     */
    public static class ListBean {
        /**
         * The order id is a long, so ids past the int range still fit.
         */
        private long id;
        private int orderStatus;
        private String productId;
        private String productName;
        private String productPic;
        /**
         * The price is kept as text, while payAmount is a double; convert the price before
         * comparing it with the amount or adding the two.
         */
        private String productPrice;
        private String productSkuName;
        /**
         * The quantity is an int and reads 0 when never set.
         */
        private int productQuantity;
        private double payAmount;
        /**
         * deliveryCode and deliverySn are separate strings, and both stay null until set.
         */
        private String deliveryCode;
        private String deliverySn;
        private String memberPhone;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductSkuName() {
            return productSkuName;
        }

        public void setProductSkuName(String productSkuName) {
            this.productSkuName = productSkuName;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getDeliveryCode() {
            return deliveryCode;
        }

        public void setDeliveryCode(String deliveryCode) {
            this.deliveryCode = deliveryCode;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public void setDeliverySn(String deliverySn) {
            this.deliverySn = deliverySn;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }
    }
}
