/*
 * Pairs the two codes that a bind or unbind request needs; both are fixed at construction and the
 * class has no setters.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Binding or unbinding Google Authenticator: the SMS code and the authenticator code.
 */
public class BindGoogleJsonBean implements BaseJsonBean {
    private String code;
    private String googleCode;

    public BindGoogleJsonBean(String code, String googleCode) {
        this.code = code;
        this.googleCode = googleCode;
    }
}
