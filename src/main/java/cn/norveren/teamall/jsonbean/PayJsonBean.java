/*
 * Carries one payment: the receiving account, the amount kept as a String, the coin name, the pay
 * password, a remark and the code, all set once by the constructor.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Paying coins to another member's account; code is the SMS code.
 */
public class PayJsonBean implements BaseJsonBean {
    private String account;
    private String amount;
    private String coinName;
    private String payPwd;
    private String remark;
    private String code;

    public PayJsonBean(String account, String amount, String coinName, String payPwd, String remark, String code) {
        this.account = account;
        this.amount = amount;
        this.coinName = coinName;
        this.payPwd = payPwd;
        this.remark = remark;
        this.code = code;
    }
}
