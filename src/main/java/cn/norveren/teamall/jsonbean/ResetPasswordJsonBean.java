/*
 * Holds the code, the new password and the phone for a reset, fixed at construction; its fields
 * match those of PayPassJsonBean.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Resetting a forgotten login password with an SMS code.
 */
public class ResetPasswordJsonBean implements BaseJsonBean {
    private String code;
    private String password;
    private String phone;

    public ResetPasswordJsonBean(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }
}
