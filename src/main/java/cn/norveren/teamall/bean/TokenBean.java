/*
 * Holds the two login strings. The accessors neither join nor check them, so the concatenation
 * happens wherever the header is built.
 */
package cn.norveren.teamall.bean;

/**
 * The login answer; requests send tokenHead + token as the access token.
 */
public class TokenBean {
    private String tokenHead;
    private String token;

    public String getTokenHead() {
        return tokenHead;
    }

    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
