/*
 * Carries a transfer-record query that has no member id; type picks the direction, and page and
 * limit are strings.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Query of transfer records: type "0" paid or transferred out, "1" received or transferred in.
 */
public class TransferRecordJsonBean implements BaseJsonBean {
    private String type;
    private String page;
    private String limit;

    public TransferRecordJsonBean(String type, String page, String limit) {
        this.type = type;
        this.page = page;
        this.limit = limit;
    }
}
