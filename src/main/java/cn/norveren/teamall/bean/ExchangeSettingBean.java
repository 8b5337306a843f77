/*
 * The limits and the fee arrive as text and must be parsed before an amount is compared with them.
 */
package cn.norveren.teamall.bean;

/**
 * Limits of one exchange pair; fee is a percentage.
 */
public class ExchangeSettingBean {
    private String exchangeMin;
    private String exchangeMax;
    /**
     * Held as text. As a percentage, "0.5" is half a percent, so on an amount of 200 it comes to
     * 200 × 0.5 / 100 = 1.
     */
    private String fee;

    public String getExchangeMin() {
        return exchangeMin;
    }

    public void setExchangeMin(String exchangeMin) {
        this.exchangeMin = exchangeMin;
    }

    public String getExchangeMax() {
        return exchangeMax;
    }

    public void setExchangeMax(String exchangeMax) {
        this.exchangeMax = exchangeMax;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
