/*
 * Carries the figures of one activity as three strings, which its getters and setters pass through
 * unchanged.
 */
package cn.norveren.teamall.bean;

/**
 * Figures of the thousand-people activity.
 */
public class PlatformData {
    /**
     * All three figures are strings, so any sum or date parsing must convert them first and handle
     * null when they were never set.
     */
    private String count; // members taking part
    private String sumTotal; // amount frozen by all
    private String endTime; // "yyyy-MM-dd HH:mm:ss"

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSumTotal() {
        return sumTotal;
    }

    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
