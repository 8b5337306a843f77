/*
 * Holds the code, the new pay password and the phone, fixed at construction; it has the same three
 * fields as ResetPasswordJsonBean.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Setting the pay password with an SMS code.
 */
public class PayPassJsonBean implements BaseJsonBean {
    private String code;
    private String password;
    private String phone;

    public PayPassJsonBean(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }
}
