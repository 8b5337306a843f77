/*
 * Holds two double values, groupPurchase and noGroupPurchase, each 0.0 until its setter runs;
 * nothing here combines or checks them.
 */
package cn.norveren.teamall.bean;

public class MallScoreBean {
    private double groupPurchase;
    private double noGroupPurchase;

    public double getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(double groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public double getNoGroupPurchase() {
        return noGroupPurchase;
    }

    public void setNoGroupPurchase(double noGroupPurchase) {
        this.noGroupPurchase = noGroupPurchase;
    }
}
