/*
 * A page of financial products. Each ListBean gives a product's id, name, coin, term, minimum,
 * yield and two further amounts.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class FinancialBean {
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

    /**
     * A financial product: coins locked for deadline days at the yield.
     */
    public static class ListBean {
        private int id;
        private String itemName;
        private String coinName;
        /**
         * A whole number of days, per the class note.
         */
        private int deadline;
        /**
         * An int, so a fractional minimum such as 0.5 cannot be held here.
         */
        private int coinMinnum;
        private double yield;
        /**
         * locked and number are doubles, and no relation between them is kept here.
         */
        private double locked;
        private double number;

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

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public int getDeadline() {
            return deadline;
        }

        public void setDeadline(int deadline) {
            this.deadline = deadline;
        }

        public int getCoinMinnum() {
            return coinMinnum;
        }

        public void setCoinMinnum(int coinMinnum) {
            this.coinMinnum = coinMinnum;
        }

        public double getYield() {
            return yield;
        }

        public void setYield(double yield) {
            this.yield = yield;
        }

        public double getLocked() {
            return locked;
        }

        public void setLocked(double locked) {
            this.locked = locked;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }
    }
}
