/*
 * Wraps a single double balance, which reads 0 until set.
 */
package cn.norveren.teamall.bean;

public class WalletScoreBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
