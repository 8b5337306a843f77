/*
 * Holds one withdrawal request: seven values are fixed by the constructor, and authCode is added
 * afterwards through its setter.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Coin withdrawal. code is the SMS code; authCode the Google Authenticator code, set only when
 * one is bound.
 */
public class CoinWithdrawJsonBean implements BaseJsonBean {
    private String amount;
    private String fee;
    private String payPassword;
    private String remark;
    private String code;
    private String address;
    private String unit;
    private String authCode;

    public CoinWithdrawJsonBean(String amount, String fee, String payPassword, String remark, String code,
                                String address, String unit) {
        this.amount = amount;
        this.fee = fee;
        this.payPassword = payPassword;
        this.remark = remark;
        this.code = code;
        this.address = address;
        this.unit = unit;
    }

    /**
     * Call this before the bean is sent, because the constructor leaves authCode null and nothing
     * else sets it.
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
