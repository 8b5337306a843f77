/*
 * A flat record of one coin movement with the coin id, the state in res1, the address, the amount,
 * the fee and the time.
 */
package cn.norveren.teamall.bean;

/**
 * A coin recharge or withdrawal.
 */
public class CoinRecordBean {
    private String coinId;
    private String res1; // state
    /**
     * Kept as spelled. Renaming the field changes the key that any name-based JSON mapping reads.
     */
    private String addres;
    private double amount;
    /**
     * Stored apart from amount. Nothing here subtracts one from the other.
     */
    private double fee;
    private String createTime;

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getRes1() {
        return res1;
    }

    public void setRes1(String res1) {
        this.res1 = res1;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
