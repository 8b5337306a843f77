/*
 * A plain holder of one coin balance. Amounts are kept as text, so they reach the screen unchanged
 * but must be parsed before any arithmetic.
 */
package cn.norveren.teamall.bean;

/**
 * The member's balance of one coin, as text.
 */
public class AssetBean {
    private String coinId;
    private String balance;
    private String frozenBalance;

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }
}
