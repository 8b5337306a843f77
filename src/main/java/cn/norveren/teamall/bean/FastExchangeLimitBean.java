/*
 * Pairs an amount with a limitDay, both kept as text so no rounding or parsing happens here; each
 * is null until set.
 */
package cn.norveren.teamall.bean;

public class FastExchangeLimitBean {
    private String amount;
    private String limitDay;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }
}
