/*
 * Carries nine String fields with plain getters and setters and only the default no-argument
 * constructor, so an instance starts with every field null.
 */
package cn.norveren.teamall.bean;

public class TaskBatchBean {
    /**
     * Fields have package-private access, so code in the same package can change them without the
     * setters.
     */
    String id;
    String name;
    String frozenBalance;
    String frozenAmount;
    String coinUnit;
    String overdueAt;
    String state;
    /**
     * Same fields as RenewWarnBean except that renewTotal takes the place of renewAmount, so data
     * moved between the two needs that field copied by hand.
     */
    String renewTotal;
    String renewCoinUnit;

    public  String getId() {
        return id;
    }

    public  void setId(String id) {
        this.id = id;
    }

    public  String getName() {
        return name;
    }

    public  void setName(String name) {
        this.name = name;
    }

    public  String getFrozenBalance() {
        return frozenBalance;
    }

    public  void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public  String getFrozenAmount() {
        return frozenAmount;
    }

    public  void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public  String getCoinUnit() {
        return coinUnit;
    }

    public  void setCoinUnit(String coinUnit) {
        this.coinUnit = coinUnit;
    }

    public  String getOverdueAt() {
        return overdueAt;
    }

    public  void setOverdueAt(String overdueAt) {
        this.overdueAt = overdueAt;
    }

    public  String getState() {
        return state;
    }

    public  void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the text as set; summing renewTotal over several rows means parsing each value, and
     * a null from an unset row must be skipped first.
     */
    public  String getRenewTotal() {
        return renewTotal;
    }

    public  void setRenewTotal(String renewTotal) {
        this.renewTotal = renewTotal;
    }

    public  String getRenewCoinUnit() {
        return renewCoinUnit;
    }

    public  void setRenewCoinUnit(String renewCoinUnit) {
        this.renewCoinUnit = renewCoinUnit;
    }
}
