/*
 * One recharge option held as two strings, name and code, read and written through plain accessors
 * with no checks.
 */
package cn.norveren.teamall.bean;

public class RechargeTypeBean {
    private String name; // amount in yuan
    private String code; // empty when not offered

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
