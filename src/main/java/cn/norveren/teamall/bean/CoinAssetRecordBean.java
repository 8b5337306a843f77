/*
 * A page of coin balance records. list holds the entries in the order the reply gives them, and
 * each ListBean carries one movement with its coin, amounts, fee, other member and time.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class CoinAssetRecordBean {
    /**
     * Not initialised, so a reply without a list leaves it null rather than empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String transactionType; // name of the kind of record
        private String coinUnit;
        /**
         * balance and frozenBalance are doubles, so decimal amounts are binary approximations.
         * Format them with a fixed scale before display.
         */
        private double balance;
        private double frozenBalance;
        /**
         * The fee is held apart from the amounts. Nothing here subtracts it.
         */
        private double fee;
        private String adversePhone; // the other member of a transfer
        /**
         * Kept as text in whatever format the server sends. No parsing happens here.
         */
        private String createTime;

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getCoinUnit() {
            return coinUnit;
        }

        public void setCoinUnit(String coinUnit) {
            this.coinUnit = coinUnit;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getFrozenBalance() {
            return frozenBalance;
        }

        public void setFrozenBalance(double frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getAdversePhone() {
            return adversePhone;
        }

        public void setAdversePhone(String adversePhone) {
            this.adversePhone = adversePhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
