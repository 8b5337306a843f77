/*
 * Holds a pay password, an account and a coin name for a request body. The constructor sets all
 * three together and the setters can change them later, with no checks on any value.
 */
package cn.norveren.teamall.jsonbean;

public class Acount2CoinBean implements BaseJsonBean {
    private String payPwd;
    private String account;
    private String coinName;

    public Acount2CoinBean(String payPwd, String account, String coinName) {
        this.payPwd = payPwd;
        this.account = account;
        this.coinName = coinName;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
}
