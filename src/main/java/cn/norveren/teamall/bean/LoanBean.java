/*
 * Holds one list of ListBean, and a single row type carries both the fields of a loan item and
 * those of a loan order. Fields never set stay null for strings and 0 for numbers, so a row is
 * read only through the group that applies to it. Amounts and rates are doubles, counts of days
 * and limits are ints, and times are strings in the format noted on startTime; nothing here
 * converts or validates them. ListBean is Serializable while the outer class is not, so a row can
 * be handed on by itself but the holder cannot.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tea loan items, or the member's loan orders; both come as a list of ListBean.
 */
public class LoanBean {
    /**
     * Null until set, which reads differently from an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a primitive or a String, so the row stays serializable; adding a field of a
     * non-serializable type would make serialization fail at run time.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String itemName;
        private String itemDesc; // html
        private String picUrl; // addresses separated by ";"
        private String coinName;
        /**
         * A double stored as given; nothing here scales or rounds it.
         */
        private double yield;
        private int deadline; // days locked
        private double carryInterestNum; // days until interest starts
        /**
         * Nothing here keeps oddNum at or below sum; both are stored as given.
         */
        private double sum;
        private double oddNum; // what is left to buy
        /**
         * Both limits are ints while sum and oddNum are doubles, so comparing them widens the int
         * to a double.
         */
        private int coinMinnum;
        private int quota;
        private String startTime; // "yyyy-MM-dd HH:mm:ss"
        /**
         * Kept as text; strings in the fixed-width startTime format sort in time order, so plain
         * string comparison works only while both values keep that exact format.
         */
        private String endTime;
        /**
         * A long, so it holds numbers beyond the int range; it reads 0 until set.
         */
        private long orderNo;
        private int frozenDays;
        private double coinNum;
        private double expectIncome; // the whole term's income
        /**
         * A double stored as given; nothing here derives it from expectIncome.
         */
        private double realIncome;
        private String createTime;
        private String planRevenueTime;
        private int orderState; // 1 done, else locked

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public double getYield() {
            return yield;
        }

        public void setYield(double yield) {
            this.yield = yield;
        }

        public int getDeadline() {
            return deadline;
        }

        public void setDeadline(int deadline) {
            this.deadline = deadline;
        }

        public double getCarryInterestNum() {
            return carryInterestNum;
        }

        public void setCarryInterestNum(double carryInterestNum) {
            this.carryInterestNum = carryInterestNum;
        }

        public double getSum() {
            return sum;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }

        public double getOddNum() {
            return oddNum;
        }

        public void setOddNum(double oddNum) {
            this.oddNum = oddNum;
        }

        public int getCoinMinnum() {
            return coinMinnum;
        }

        public void setCoinMinnum(int coinMinnum) {
            this.coinMinnum = coinMinnum;
        }

        public int getQuota() {
            return quota;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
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
