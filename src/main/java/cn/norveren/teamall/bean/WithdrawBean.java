/*
 * Lists withdrawal records. Each ListBean holds the coin, the target address, the amounts, the
 * fee, a transaction number and two times. The outer list is the only entry point and stays null
 * until set.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class WithdrawBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status indexes the adapter's labels.
     */
    public static class ListBean {
        private String coinId;
        /**
         * Used as an index, the status must fall within the labels' range: with 3 labels, only 0,
         * 1 and 2 are valid.
         */
        private int status;
        private String address;
        /**
         * Three doubles record the withdrawal. arrivedAmount is not derived here, so whether it
         * equals totalAmount minus fee (for example 100 - 2 = 98) depends on the data received.
         */
        private double totalAmount;
        private double arrivedAmount;
        private double fee;
        /**
         * The transaction number is kept as text and never parsed here.
         */
        private String transactionNumber;
        /**
         * createTime and dealTime are separate strings, and either stays null until set.
         */
        private String createTime;
        private String dealTime;

        public String getCoinId() {
            return coinId;
        }

        public void setCoinId(String coinId) {
            this.coinId = coinId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getArrivedAmount() {
            return arrivedAmount;
        }

        public void setArrivedAmount(double arrivedAmount) {
            this.arrivedAmount = arrivedAmount;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }
    }
}
