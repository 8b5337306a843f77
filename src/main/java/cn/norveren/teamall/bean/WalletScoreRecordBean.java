/*
 * Lists wallet records; each ListBean holds a transaction-type string, a double balance and a
 * creation-time string.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class WalletScoreRecordBean {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The type arrives as a string, while TransactionTypeBean keys are Integers, so matching
         * the two needs a conversion.
         */
        private String transactionType;
        private double balance;
        private String createTime;

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
