/*
 * Holds a phone number and password for a request body; only the constructor sets them, and there
 * are no getters.
 */
package cn.norveren.teamall.jsonbean;

public class LoginJsonBean implements BaseJsonBean {
    private String phone;
    private String password;

    public LoginJsonBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
