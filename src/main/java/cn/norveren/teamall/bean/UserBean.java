/*
 * Holds the signed-in member's profile and account flags in one plain object. The accessors do no
 * checks, so each field reads as its Java default (null, 0 or false) until set.
 */
package cn.norveren.teamall.bean;

/**
 * The signed-in member, kept in MyApp and saved as JSON by SPUtils.
 */
public class UserBean {
    /**
     * The id is a long, so ids past the int range fit.
     */
    private long id;
    /**
     * phone and username are separate fields, and neither is filled from the other here.
     */
    private String phone;
    private String username;
    private String nickname;
    private String icon;
    private String inviterCode;
    /**
     * The getter returns null if mallId was never set, which is not the empty value noted here, so
     * a check should cover both.
     */
    private String mallId; // empty while no mall account is bound
    private int generate; // 1 when Google Authenticator is bound
    /**
     * A boolean field with an is-prefixed getter, isPayPassword, so bean-style readers see the
     * property as payPassword.
     */
    private boolean payPassword; // true once a pay password is set
    /**
     * deviceToken is a plain string that stays null until set.
     */
    private String deviceToken;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public int getGenerate() {
        return generate;
    }

    public void setGenerate(int generate) {
        this.generate = generate;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
