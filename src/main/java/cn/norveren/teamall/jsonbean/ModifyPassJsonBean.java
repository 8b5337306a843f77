/*
 * Carries the old and new password together with the phone and a type that picks which password
 * changes; all four are fixed at construction.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Change of the login password; type "0" is the login password.
 */
public class ModifyPassJsonBean implements BaseJsonBean {
    private String newPassword;
    private String oldPassword;
    private String phone;
    private String type;

    public ModifyPassJsonBean(String newPassword, String oldPassword, String phone, String type) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.phone = phone;
        this.type = type;
    }
}
