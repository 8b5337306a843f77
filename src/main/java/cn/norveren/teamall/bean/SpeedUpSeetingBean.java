/*
 * One speed-up setting: a threshold number, a stair label and a multiplier.
 */
package cn.norveren.teamall.bean;

/**
 * One stair: from number invited members on, rewards count speedUpMultiple times.
 */
public class SpeedUpSeetingBean {
    private int number;
    private String stair;
    /**
     * As a double, the multiplier can be a fraction: 1.5 turns 10 reward points into 15.
     */
    private double speedUpMultiple;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStair() {
        return stair;
    }

    public void setStair(String stair) {
        this.stair = stair;
    }

    public double getSpeedUpMultiple() {
        return speedUpMultiple;
    }

    public void setSpeedUpMultiple(double speedUpMultiple) {
        this.speedUpMultiple = speedUpMultiple;
    }
}
