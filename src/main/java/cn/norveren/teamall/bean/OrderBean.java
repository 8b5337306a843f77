/*
 * Wraps ListBean, one order of the coin market with a user name, an avatar, two amounts, a status,
 * a side, a payment account, an order number and a remark. The outer class has no fields and only
 * groups the nested class.
 */
package cn.norveren.teamall.bean;

public class OrderBean {

    /**
     * An order of the coin market; status is "0" to "6" (DataType.ORDER_STATUS_).
     */
    public static class ListBean {
        private String userName;
        private String res3; // avatar
        /**
         * Both amounts are doubles stored as given; nothing here relates realAccount to account.
         */
        private double account;
        private double realAccount;
        /**
         * Text, so compare it with equals, for example "3".equals(getStatus()), not as an int.
         */
        private String status;
        private int advertiseType; // DataType.TYPE_BUY or TYPE_SELL
        private String alipayAccount;
        /**
         * A String here, while LoanBean keeps its orderNo as a long, so the two cannot be compared
         * without a conversion.
         */
        private String orderNo;
        private String remark;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRes3() {
            return res3;
        }

        public void setRes3(String res3) {
            this.res3 = res3;
        }

        public double getAccount() {
            return account;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public double getRealAccount() {
            return realAccount;
        }

        public void setRealAccount(double realAccount) {
            this.realAccount = realAccount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getAdvertiseType() {
            return advertiseType;
        }

        public void setAdvertiseType(int advertiseType) {
            this.advertiseType = advertiseType;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
