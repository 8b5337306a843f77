/*
 * Describes phone-card recharge records. The outer class holds nothing itself, and each nested
 * ListBean is one record with a card name, amount, state and time.
 */
package cn.norveren.teamall.bean;

public class RechargePhoneBean {

    public static class ListBean {
        private String cardName;
        /**
         * amount is a double that reads 0 until set, and the other three fields are strings that
         * stay null until set.
         */
        private double amount;
        private String orderState;
        private String createTime;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
