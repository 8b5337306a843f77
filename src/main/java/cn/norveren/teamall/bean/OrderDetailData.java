/*
 * Pairs one order with its delivery address for a detail view. The nested OrderBean declared here
 * shadows the top-level OrderBean of the same package, so inside this file the name means the
 * nested class, and code elsewhere has to write OrderDetailData.OrderBean to reach it. The status
 * is an int here, while the coin-market order keeps its status as text. Both fields are null until
 * set, and nothing checks that an order comes with an address.
 */
package cn.norveren.teamall.bean;

public class OrderDetailData {
    /**
     * Its type is the nested OrderBean below, not the top-level class of the same name.
     */
    private OrderBean order;
    private AddressBean address;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * orderStatus 0 to 8: to pay, to send, sent, to rate, done, cancelled, closed, returning, refunding.
     */
    public static class OrderBean {
        /**
         * A String, though most other ids in this package are ints or longs.
         */
        private String id;
        /**
         * An int, unlike the string status of the coin-market order, so compare it with ==; values
         * outside 0 to 8 are not rejected.
         */
        private int orderStatus;
        private String productName;
        private String productPic;
        /**
         * The price is text while payAmount is a double; payAmount is stored as given and is not
         * computed here from price and quantity, so 2 items at "10.00" need not give 20.0.
         */
        private String productPrice;
        private String productSkuName;
        /**
         * A primitive int, reading 0 until set.
         */
        private int productQuantity;
        private double payAmount;
        private String createTime;
        /**
         * Text as given, and null until set, for example on an order not yet sent.
         */
        private String deliveryTime;
        private String deliveryCode; // shipper
        private String deliverySn; // tracking number
        private String memberPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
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

    /**
     * Holds the receiver's name, phone and full address as plain strings, with no format checks.
     */
    public static class AddressBean {
        private String receiveName;
        private String phone;
        private String detailAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
