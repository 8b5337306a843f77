/*
 * A single-field payload; the address is a plain string with no format check.
 */
package cn.norveren.teamall.bean;

public class CoinAddressBean {
    private String address; // recharge address of the coin

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
