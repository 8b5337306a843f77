/*
 * Carries nine String fields, set all at once through its only constructor and changeable
 * afterwards through setters.
 */
package cn.norveren.teamall.bean;

public class RenewWarnBean {
    /**
     * Fields have package-private access, so code in the same package can read or write them
     * directly without going through the getters and setters.
     */
    String id;
    String name;
    String frozenBalance;
    String frozenAmount;
    String coinUnit;
    String overdueAt;
    String state;
    /**
     * Unlike TaskBatchBean, which has renewTotal in this spot, this class names the field
     * renewAmount, so copying between the two needs that one mapped by hand.
     */
    String renewAmount;
    String renewCoinUnit;

    /**
     * With no no-argument constructor, every instance needs all nine values; because every
     * parameter is a String, swapping two arguments, say frozenBalance and frozenAmount, still
     * compiles and silently stores each in the other's field.
     */
    public RenewWarnBean(String id, String name, String frozenBalance, String frozenAmount, String coinUnit, String overdueAt, String state, String renewAmount, String renewCoinUnit) {
        this.id = id;
        this.name = name;
        this.frozenBalance = frozenBalance;
        this.frozenAmount = frozenAmount;
        this.coinUnit = coinUnit;
        this.overdueAt = overdueAt;
        this.state = state;
        this.renewAmount = renewAmount;
        this.renewCoinUnit = renewCoinUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRenewAmount() {
        return renewAmount;
    }

    public void setRenewAmount(String renewAmount) {
        this.renewAmount = renewAmount;
    }

    public String getRenewCoinUnit() {
        return renewCoinUnit;
    }

    public void setRenewCoinUnit(String renewCoinUnit) {
        this.renewCoinUnit = renewCoinUnit;
    }
}
