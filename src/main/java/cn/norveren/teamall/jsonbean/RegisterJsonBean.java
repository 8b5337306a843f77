/*
 * Carries a phone number, password, invite code and auth code for a request body. The constructor
 * is the only way to set them, since there are no accessors.
 */
package cn.norveren.teamall.jsonbean;

public class RegisterJsonBean implements BaseJsonBean {
    private String phone;
    private String password;
    private String inviteCode;
    private String authCode;

    public RegisterJsonBean(String phone, String password, String inviteCode, String authCode) {
        this.phone = phone;
        this.password = password;
        this.inviteCode = inviteCode;
        this.authCode = authCode;
    }
}
