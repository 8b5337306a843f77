/*
 * Holds a set of totals and a list of ListBean rows, each row mirroring one element of the sample
 * list below plus extra fields. Every scalar field except the row id is a String, so numbers and
 * timestamps stay as text and callers parse them before comparing or adding.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class TeaTaskFrozenBean {

    /**
     * frozenBalanceTotal : 0.22792592
     * valuation : 80
     * list : [{"id":1,"type":"now|limit|fixed_date","overdueAt":"2019-01-21 15:32:45","renewTotal":"0.22792592","renewCoinUnit":"btc","frozenAmount":"","createdAt":"2019-01-15 15:32:45","lockDay":"4","rewardTotal":"0.01","rewardCoinName":"可提现现金","state":"wait_active|normal|unlock","unlockAmountTotal":"0.01","unlockAmountBalance":"0.01"}]
     */

    private String frozenBalanceTotal;
    private String valuation;
    /**
     * withdrawFrozenTotal is not in the sample above; like the other totals it defaults to null,
     * and nothing here checks it against the rows.
     */
    private String withdrawFrozenTotal;
    /**
     * Null until setList runs; getList returns this same list object, so edits made through it
     * change the bean.
     */
    private List<ListBean> list;

    public String getWithdrawFrozenTotal() {
        return withdrawFrozenTotal;
    }

    public void setWithdrawFrozenTotal(String withdrawFrozenTotal) {
        this.withdrawFrozenTotal = withdrawFrozenTotal;
    }

    public String getFrozenBalanceTotal() {
        return frozenBalanceTotal;
    }

    public void setFrozenBalanceTotal(String frozenBalanceTotal) {
        this.frozenBalanceTotal = frozenBalanceTotal;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be built and held without an outer instance.
     */
    public static class ListBean {
        /**
         * id : 1
         * type : now|limit|fixed_date
         * overdueAt : 2019-01-21 15:32:45
         * renewTotal : 0.22792592
         * renewCoinUnit : btc
         * frozenAmount :
         * createdAt : 2019-01-15 15:32:45
         * lockDay : 4
         * rewardTotal : 0.01
         * rewardCoinName : 可提现现金
         * state : wait_active|normal|unlock
         * unlockAmountTotal : 0.01
         * unlockAmountBalance : 0.01
         */

        private int id;
        private String type;
        /**
         * overdueAt and createdAt are text timestamps; ordering rows by them needs parsing, since
         * comparing them as strings only works while every value uses the same fixed-width layout.
         */
        private String overdueAt;
        private String renewTotal;
        private String renewCoinUnit;
        /**
         * The sample shows frozenAmount empty, so a reader parsing it has to handle an empty or
         * null value first.
         */
        private String frozenAmount;
        private String createdAt;
        /**
         * lockDay is text, so using it as a count, e.g. the sample's 4, requires parsing it first.
         */
        private String lockDay;
        private String rewardTotal;
        private String rewardCoinName;
        private String state;
        /**
         * unlockAmountTotal and unlockAmountBalance are separate strings; nothing keeps the
         * balance at or below the total, so the sample's 0.01 and 0.01, or any other pair, are
         * accepted.
         */
        private String unlockAmountTotal;
        private String unlockAmountBalance;


        /**
         * name, coinUnit and frozenBalance are absent from the sample; they stay null unless set.
         */
        private String name;
        private String coinUnit;//提现币种
        private String frozenBalance;//提现金额

        /**
         * Getters and setters only read and write the matching field and may be called in any
         * order; the getter order here differs from the field order, which has no effect.
         */
        public String getLockDay() {
            return lockDay;
        }

        public void setLockDay(String lockDay) {
            this.lockDay = lockDay;
        }

        public String getRewardTotal() {
            return rewardTotal;
        }

        public void setRewardTotal(String rewardTotal) {
            this.rewardTotal = rewardTotal;
        }

        public String getRewardCoinName() {
            return rewardCoinName;
        }

        public void setRewardCoinName(String rewardCoinName) {
            this.rewardCoinName = rewardCoinName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUnlockAmountTotal() {
            return unlockAmountTotal;
        }

        public void setUnlockAmountTotal(String unlockAmountTotal) {
            this.unlockAmountTotal = unlockAmountTotal;
        }

        public String getUnlockAmountBalance() {
            return unlockAmountBalance;
        }

        public void setUnlockAmountBalance(String unlockAmountBalance) {
            this.unlockAmountBalance = unlockAmountBalance;
        }

        /**
         * id is an int, so an unset row reads 0, while every other field reads null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public void setFrozenBalance(String frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(String frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public String getCoinUnit() {
            return coinUnit;
        }

        public void setCoinUnit(String coinUnit) {
            this.coinUnit = coinUnit;
        }

        public String getOverdueAt() {
            return overdueAt;
        }

        public void setOverdueAt(String overdueAt) {
            this.overdueAt = overdueAt;
        }

        public String getRenewTotal() {
            return renewTotal;
        }

        public void setRenewTotal(String renewTotal) {
            this.renewTotal = renewTotal;
        }

        public String getRenewCoinUnit() {
            return renewCoinUnit;
        }

        public void setRenewCoinUnit(String renewCoinUnit) {
            this.renewCoinUnit = renewCoinUnit;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
