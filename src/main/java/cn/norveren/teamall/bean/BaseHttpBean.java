/*
 * Envelope parsed from every backend reply. Since data is raw text, callers check isResultOk and
 * then parse data a second time into the payload type.
 */
package cn.norveren.teamall.bean;

/**
 * One answer of the backend: code 200 is success, data is the raw JSON text of the payload.
 */
public class BaseHttpBean {
    private int code;
    private String message;
    private String data;

    public boolean isResultOk() {
        // Any other code counts as failure, including 0 for a reply that carries no code.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
