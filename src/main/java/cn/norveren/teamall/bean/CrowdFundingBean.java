/*
 * One record of a coin name, two amounts and a time. The two amounts are separate doubles, and
 * nothing here links or derives them.
 */
package cn.norveren.teamall.bean;

public class CrowdFundingBean {
    private String coinName;
    private double coinAmount;
    private double amount;
    private String createTime;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
