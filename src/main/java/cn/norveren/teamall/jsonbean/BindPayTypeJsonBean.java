/*
 * Gathers every field of a pay-method binding in one constructor, so a caller must pass all eight
 * values even when the chosen method leaves some of them unused.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Binding a way of payment. payMethod "0" is a bank card (bankName, bank, cardNo); Alipay and
 * WeChat fill account instead. payPassword is already encrypted.
 */
public class BindPayTypeJsonBean implements BaseJsonBean {
    private String memberId;
    private String payPassword;
    private String status;
    private String payMethod;
    private String bankName;
    private String bank;
    private String cardNo;
    private String account;

    /**
     * The parameters follow the field order, with bankName, bank and cardNo before account;
     * swapping two adjacent String arguments still compiles, so the order has to be checked by
     * hand.
     */
    public BindPayTypeJsonBean(String memberId, String payPassword, String status, String payMethod,
                               String bankName, String bank, String cardNo, String account) {
        this.memberId = memberId;
        this.payPassword = payPassword;
        this.status = status;
        this.payMethod = payMethod;
        this.bankName = bankName;
        this.bank = bank;
        this.cardNo = cardNo;
        this.account = account;
    }
}
