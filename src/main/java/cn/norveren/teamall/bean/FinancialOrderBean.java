/*
 * A page of financial orders. Each entry holds the product name, yield, locked days, coins, the
 * whole-term and real income, the start time, the planned payout time and the state.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class FinancialOrderBean {
    /**
     * Not initialised, so it is null unless set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private long orderNo;
        private String itemName;
        private double yield;
        /**
         * Whole days. Nothing here checks it against planRevenueTime.
         */
        private int frozenDays;
        private double coinNum;
        private double expectIncome; // the whole term's income
        /**
         * Held separately from expectIncome, and nothing here derives one from the other.
         */
        private double realIncome;
        private String createTime;
        /**
         * Parse it with that pattern. The text carries no time zone, so the device's zone applies.
         */
        private String planRevenueTime; // "yyyy-MM-dd HH:mm:ss"
        /**
         * Any value other than 1 counts as locked, including 0, which is read when no value was
         * set.
         */
        private int orderState; // 1 done, else locked

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getYield() {
            return yield;
        }

        public void setYield(double yield) {
            this.yield = yield;
        }

        public int getFrozenDays() {
            return frozenDays;
        }

        public void setFrozenDays(int frozenDays) {
            this.frozenDays = frozenDays;
        }

        public double getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(double coinNum) {
            this.coinNum = coinNum;
        }

        /**
         * Only a getter is declared for expectIncome, so other classes can read it but cannot set
         * it through a method.
         */
        public double getExpectIncome() {
            return expectIncome;
        }

        public double getRealIncome() {
            return realIncome;
        }

        public void setRealIncome(double realIncome) {
            this.realIncome = realIncome;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPlanRevenueTime() {
            return planRevenueTime;
        }

        public void setPlanRevenueTime(String planRevenueTime) {
            this.planRevenueTime = planRevenueTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}
