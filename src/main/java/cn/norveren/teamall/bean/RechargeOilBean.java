/*
 * Describes oil-card recharge records. The outer class has no fields of its own, so only the
 * nested ListBean carries data, one object per record.
 */
package cn.norveren.teamall.bean;

public class RechargeOilBean {

    public static class ListBean {
        private String remark; // kind of oil card, from "1"
        /**
         * amount is a double that reads 0 until set, while orderState and createTime stay strings
         * and pass through unchanged.
         */
        private double amount;
        private String orderState;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
