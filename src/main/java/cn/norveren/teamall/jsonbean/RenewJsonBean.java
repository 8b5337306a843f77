/*
 * Pairs a renewal type id with a password for a request body. The fields are package-private, so
 * code in the same package can read or write them directly as well as through the accessors.
 */
package cn.norveren.teamall.jsonbean;

public class RenewJsonBean implements BaseJsonBean {
    String renewTypeId;
    String password;

    public RenewJsonBean(String renewTypeId, String password) {
        this.renewTypeId = renewTypeId;
        this.password = password;
    }

    public String getRenewTypeId() {
        return renewTypeId;
    }

    public void setRenewTypeId(String renewTypeId) {
        this.renewTypeId = renewTypeId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
