/*
 * Carries a paged coin-record query with page and limit as ints; type should be
 * RECORD_TYPE_WITHDRAW0 for withdrawals or RECORD_TYPE_RECHARGE1 for recharges.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Query of coin records; type is one of the RECORD_TYPE_ values, whose trailing digit is the value.
 */
public class CoinRecordJsonBean implements BaseJsonBean {
    public static final String RECORD_TYPE_WITHDRAW0 = "0";
    public static final String RECORD_TYPE_RECHARGE1 = "1";

    private int page;
    private int limit;
    private String type;

    public CoinRecordJsonBean(int page, int limit, String type) {
        this.page = page;
        this.limit = limit;
        this.type = type;
    }
}
