/*
 * A page of deposit entries. Each ListBean has the coin unit, the amount, the transaction id and
 * the time.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class DepositBean {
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
        private String unit;
        /**
         * A double, so decimal amounts are approximate. Format them before display.
         */
        private double amount;
        /**
         * Text that is neither checked nor shortened here.
         */
        private String txid;
        private String createTime;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getTxid() {
            return txid;
        }

        public void setTxid(String txid) {
            this.txid = txid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
