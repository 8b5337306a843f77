/*
 * Carries the coin unit, the amount as a String and a password for a freeze request, all set once
 * by the constructor.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Freezing an amount of a coin (the thousand-people activity).
 */
public class ToFrozenJsonBean implements BaseJsonBean {
    private String coinUnit;
    private String amount;
    private String password;

    public ToFrozenJsonBean(String coinUnit, String amount, String password) {
        this.coinUnit = coinUnit;
        this.amount = amount;
        this.password = password;
    }
}
