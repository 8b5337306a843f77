/*
 * An exchange pair passed whole as a Serializable. Both names are plain strings, and the direction
 * is fixed only by which field holds which coin.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

/**
 * An exchange pair: dealCoinName is exchanged into closeCoinName.
 */
public class FastExchangeSettingBean implements Serializable {
    private String dealCoinName;
    private String closeCoinName;

    public String getDealCoinName() {
        return dealCoinName;
    }

    public void setDealCoinName(String dealCoinName) {
        this.dealCoinName = dealCoinName;
    }

    public String getCloseCoinName() {
        return closeCoinName;
    }

    public void setCloseCoinName(String closeCoinName) {
        this.closeCoinName = closeCoinName;
    }
}
