/*
 * Carries a rate and a min value, both as strings that must be parsed before any arithmetic.
 */
package cn.norveren.teamall.bean;

public class RateBean {
    private String rate;
    private String min;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
