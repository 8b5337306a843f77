/*
 * A page of exchange records. Each entry names the coin given and the coin received, and holds the
 * price, the amount, a frozen amount and the time.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class FastExchangeRecordBean {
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
        private String dealCoinName;
        private String closeCoinName;
        /**
         * price is text while account is a double, so both must be turned into one numeric type
         * before multiplying them.
         */
        private String price;
        private double account; // amount exchanged
        /**
         * Held apart from account. Nothing here combines them.
         */
        private double frozenBalance;
        /**
         * A SimpleDateFormat with that pattern reads it. The text carries no time zone, so it is
         * read in the device's zone.
         */
        private String createTime; // "yyyy-MM-dd HH:mm:ss"

        public String getDealCoinName() {
            return dealCoinName;
        }

        public void setDealCoinName(String dealCoinName) {
            this.dealCoinName = dealCoinName;
        }

        public String getCloseCoinName() {
            return closeCoinName;
        }

        public void setCloseCoinName(String closeCoinName) {
            this.closeCoinName = closeCoinName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getAccount() {
            return account;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public double getFrozenBalance() {
            return frozenBalance;
        }

        public void setFrozenBalance(double frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
