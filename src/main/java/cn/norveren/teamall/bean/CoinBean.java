/*
 * A coin with its short name, its full name and two balances. The balances are doubles held apart,
 * and nothing here adds them or picks a rounding.
 */
package cn.norveren.teamall.bean;

public class CoinBean {
    private String coin;
    private String coinRealName;
    private double balance;
    private double frozenBalance;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoinRealName() {
        return coinRealName;
    }

    public void setCoinRealName(String coinRealName) {
        this.coinRealName = coinRealName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }
}
