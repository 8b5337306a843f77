/*
 * One renewal option: an int id plus a remark, renewMoney and its coin unit, all three held as
 * strings.
 */
package cn.norveren.teamall.bean;

/**
 * A way of renewing a frozen batch: renewMoney is the rate applied to the frozen balance.
 */
public class RenewTypeBean {
    private int id;
    private String remark;
    /**
     * Kept as a string, so it must be parsed to a number before any calculation; renewCoinUnit
     * names the unit that goes with it.
     */
    private String renewMoney;
    private String renewCoinUnit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRenewMoney() {
        return renewMoney;
    }

    public void setRenewMoney(String renewMoney) {
        this.renewMoney = renewMoney;
    }

    public String getRenewCoinUnit() {
        return renewCoinUnit;
    }

    public void setRenewCoinUnit(String renewCoinUnit) {
        this.renewCoinUnit = renewCoinUnit;
    }
}
