/*
 * Holds one coin's withdrawal, recharge and transfer settings plus its rates and addresses as a
 * mutable, serializable value object whose getters and setters only read and write fields. No
 * setter validates its argument, and no method relates fields to each other, so any limits or
 * consistency must be checked by whoever reads the bean.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

/**
 * Serialization works because every field is a primitive or a String; a field of a
 * non-serializable type would make serializing an instance throw NotSerializableException.
 */
public class CoinWithdrawInfoBean implements Serializable {
    /**
     * The can* fields, enableRpc, hasLegal, isPlatformCoin and status are doubles, not booleans,
     * so a caller compares numeric values rather than testing true or false, and an unset bean
     * reads 0.0 for each.
     */
    private double canAutoWithdraw;
    private double canRecharge;
    private double canTransfer;
    private double canWithdraw;
    /**
     * The three rates (cnyRate, sgdRate, usdRate) are stored independently; nothing keeps them in
     * step, and each stays 0.0 until its setter runs.
     */
    private double cnyRate;
    /**
     * The address strings default to null, unlike the numeric fields, which default to 0.0, so
     * readers must check for null before use.
     */
    private String coldWalletAddress;
    private double enableRpc;
    private double hasLegal;
    private double isPlatformCoin;
    private String masterAddress;
    /**
     * maxDailyWithdrawRate, maxTxFee and maxWithdrawAmount are independent of their min
     * counterparts; nothing here ensures min ≤ max, so a bean with minWithdrawAmount 10 and
     * maxWithdrawAmount 5 is accepted as is.
     */
    private double maxDailyWithdrawRate;
    private double maxTxFee;
    private double maxWithdrawAmount;//单笔最大提现数量
    private double minRechargeAmount;
    private double minTxFee;
    private double minWithdrawAmount;//最小提现数量
    private double minerFee;
    private String name;
    private String nameCn;
    private double sgdRate;
    private double sorts;
    private double status;
    private String unit;
    private double usdRate;
    private int withdrawScale;//提现的小数位数
    private double withdrawThreshold;

    public CoinWithdrawInfoBean() {
    }

    /**
     * Each getter returns the field as stored and each setter overwrites it, with no side effects
     * or notification, so the last setter call wins.
     */
    public double getCanAutoWithdraw() {
        return canAutoWithdraw;
    }

    public void setCanAutoWithdraw(double canAutoWithdraw) {
        this.canAutoWithdraw = canAutoWithdraw;
    }

    public double getCanRecharge() {
        return canRecharge;
    }

    public void setCanRecharge(double canRecharge) {
        this.canRecharge = canRecharge;
    }

    public double getCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(double canTransfer) {
        this.canTransfer = canTransfer;
    }

    public double getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(double canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public double getCnyRate() {
        return cnyRate;
    }

    public void setCnyRate(double cnyRate) {
        this.cnyRate = cnyRate;
    }

    public String getColdWalletAddress() {
        return coldWalletAddress;
    }

    public void setColdWalletAddress(String coldWalletAddress) {
        this.coldWalletAddress = coldWalletAddress;
    }

    public double getEnableRpc() {
        return enableRpc;
    }

    public void setEnableRpc(double enableRpc) {
        this.enableRpc = enableRpc;
    }

    public double getHasLegal() {
        return hasLegal;
    }

    public void setHasLegal(double hasLegal) {
        this.hasLegal = hasLegal;
    }

    public double getIsPlatformCoin() {
        return isPlatformCoin;
    }

    public void setIsPlatformCoin(double isPlatformCoin) {
        this.isPlatformCoin = isPlatformCoin;
    }

    public String getMasterAddress() {
        return masterAddress;
    }

    public void setMasterAddress(String masterAddress) {
        this.masterAddress = masterAddress;
    }

    public double getMaxDailyWithdrawRate() {
        return maxDailyWithdrawRate;
    }

    public void setMaxDailyWithdrawRate(double maxDailyWithdrawRate) {
        this.maxDailyWithdrawRate = maxDailyWithdrawRate;
    }

    public double getMaxTxFee() {
        return maxTxFee;
    }

    public void setMaxTxFee(double maxTxFee) {
        this.maxTxFee = maxTxFee;
    }

    public double getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public void setMaxWithdrawAmount(double maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public double getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public void setMinRechargeAmount(double minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public double getMinTxFee() {
        return minTxFee;
    }

    public void setMinTxFee(double minTxFee) {
        this.minTxFee = minTxFee;
    }

    public double getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(double minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public double getMinerFee() {
        return minerFee;
    }

    public void setMinerFee(double minerFee) {
        this.minerFee = minerFee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public double getSgdRate() {
        return sgdRate;
    }

    public void setSgdRate(double sgdRate) {
        this.sgdRate = sgdRate;
    }

    public double getSorts() {
        return sorts;
    }

    public void setSorts(double sorts) {
        this.sorts = sorts;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUsdRate() {
        return usdRate;
    }

    public void setUsdRate(double usdRate) {
        this.usdRate = usdRate;
    }

    /**
     * Returns an int, unlike every other numeric getter; nothing in this class applies the scale
     * to the amount fields, so a caller must round itself, e.g. a scale of 2 applied to 1.239 by
     * truncation gives 1.23.
     */
    public int getWithdrawScale() {
        return withdrawScale;
    }

    public void setWithdrawScale(int withdrawScale) {
        this.withdrawScale = withdrawScale;
    }

    public double getWithdrawThreshold() {
        return withdrawThreshold;
    }

    public void setWithdrawThreshold(double withdrawThreshold) {
        this.withdrawThreshold = withdrawThreshold;
    }
}
