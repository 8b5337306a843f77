/*
 * Holds a summary of three strings and a list of ListBean rows, each row mirroring one element of
 * the list in the sample below. Every scalar field except the row id is a String, so amounts and
 * counts keep their exact text and must be parsed by the caller before any arithmetic.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class TaskAllBean {
    /**
     * frozenBalance : 0
     * frozenAmount : 总的
     * coinUnit : usd
     * list : [{"id":1,"name":"名称","remark":"备注","targetNum":"500","taskType":"no_limit|region_limit|team_limit","currentNum":"120","finishNum":"20","rewardNum":"1.5","rewardCoinUnit":"eoc","state":"hidden|unfinished|finished|received|expired"}]
     */

    private String frozenBalance;
    /**
     * frozenBalance, frozenAmount and coinUnit are independent strings; nothing here checks that
     * they agree with the rows in list.
     */
    private String frozenAmount;
    private String coinUnit;
    /**
     * Null until setList runs; getList returns this same list object, so changes made through it
     * show in the bean.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an outer TaskAllBean.
     */
    public static class ListBean {
        /**
         * id : 1
         * name : 名称
         * remark : 备注
         * targetNum : 500
         * taskType : no_limit|region_limit|team_limit
         * currentNum : 120
         * finishNum : 20
         * rewardNum : 1.5
         * rewardCoinUnit : eoc
         * state : hidden|unfinished|finished|received|expired
         */

        private int id;
        private String name;
        private String remark;
        /**
         * targetNum, currentNum and finishNum are strings; working out progress, e.g. 120 of 500
         * from the sample as 24%, means parsing them first, and a non-numeric value would make
         * that parse fail.
         */
        private String targetNum;
        /**
         * taskType and state are free text, not enums; nothing here restricts them to the values
         * the sample lists.
         */
        private String taskType;
        private String currentNum;
        private String finishNum;
        private String rewardNum;
        private String rewardCoinUnit;
        private String state;

        /**
         * id is an int, so a row whose id was never set reads 0 rather than null, unlike every
         * other field.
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTargetNum() {
            return targetNum;
        }

        public void setTargetNum(String targetNum) {
            this.targetNum = targetNum;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public void setCurrentNum(String currentNum) {
            this.currentNum = currentNum;
        }

        public String getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(String finishNum) {
            this.finishNum = finishNum;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public String getRewardCoinUnit() {
            return rewardCoinUnit;
        }

        public void setRewardCoinUnit(String rewardCoinUnit) {
            this.rewardCoinUnit = rewardCoinUnit;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
