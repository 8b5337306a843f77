/*
 * Carries the four values of an account-variation query, each set once in the constructor with no
 * setters; page and limit are sent as strings, not numbers.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Query of account-variation records: type "15" coin to account, "16" account to coin.
 */
public class AccountVariationJsonBean implements BaseJsonBean {
    private String memberId;
    private String type;
    private String page;
    private String limit;

    public AccountVariationJsonBean(String memberId, String type, String page, String limit) {
        this.memberId = memberId;
        this.type = type;
        this.page = page;
        this.limit = limit;
    }
}
