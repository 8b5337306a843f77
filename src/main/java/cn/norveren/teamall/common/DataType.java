/*
 * Holds shared string codes: record-type keys, two trade-side codes, two order action names and
 * seven order status codes. Each record-type and order-action constant's value is exactly its own
 * name, so the text can be logged or matched without a lookup table.
 */
package cn.norveren.teamall.common;

public class DataType {
    public static final String DATA_TYPE_ACCOUNT_RECORD = "DATA_TYPE_ACCOUNT_RECORD";
    public static final String DATA_TYPE_ACCOUNT_RECORD_RECEIVE = "DATA_TYPE_ACCOUNT_RECORD_RECEIVE";
    public static final String DATA_TYPE_ACCOUNT_RECORD_PAY = "DATA_TYPE_ACCOUNT_RECORD_PAY";
    public static final String DATA_TYPE_ACCOUNT_RECORD_TRANSFER_IN = "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_IN";
    public static final String DATA_TYPE_ACCOUNT_RECORD_TRANSFER_OUT = "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_OUT";
    public static final String DATA_TYPE_ACCOUNT_TO_COIN_RECORD = "DATA_TYPE_ACCOUNT_TO_COIN_RECORD";
    public static final String DATA_TYPE_COIN_TO_ACCOUNT_RECORD = "DATA_TYPE_COIN_TO_ACCOUNT_RECORD";
    public static final String DATA_TYPE_SCORE_RECORD = "DATA_TYPE_SCORE_RECORD";
    public static final String DATA_TYPE_SCORE_RECORD_EXCHANGE = "DATA_TYPE_SCORE_RECORD_EXCHANGE";
    public static final String DATA_TYPE_WITHDRAW_COIN_RECORD = "DATA_TYPE_WITHDRAW_COIN_RECORD";
    public static final String DATA_TYPE_RECHARGE_COIN_RECORD = "DATA_TYPE_RECHARGE_COIN_RECORD";
    public static final String DATA_TYPE_CROWD_FUNDING_RECORD = "DATA_TYPE_CROWD_FUNDING_RECORD";
    public static final String DATA_TYPE_RECHARGE_RECORD_PHONE = "DATA_TYPE_RECHARGE_RECORD_PHONE";
    public static final String DATA_TYPE_RECHARGE_RECORD_OIL = "DATA_TYPE_RECHARGE_RECORD_OIL";


    /**
     * Buy is "0" and sell is "1"; unlike the other fields these two are not final, so any code can
     * reassign them at run time and every later read sees the new value.
     */
    public static String TYPE_BUY = "0";
    public static String TYPE_SELL = "1";

    public static final String ORDER_CREATE = "ORDER_CREATE";
    public static final String ORDER_EXCHANGE = "ORDER_EXCHANGE";

    /**
     * Status codes are single-digit strings whose digit repeats the suffix of the name, e.g.
     * ORDER_STATUS_PAYED2 is "2", so a status held as text is matched with equals, not numeric
     * comparison.
     */
    public static final String ORDER_STATUS_CREATED0 = "0";
    public static final String ORDER_STATUS_PLACED1 = "1";
    public static final String ORDER_STATUS_PAYED2 = "2";
    public static final String ORDER_STATUS_CANCLED3 = "3";
    public static final String ORDER_STATUS_DELETED4 = "4";
    public static final String ORDER_STATUS_APPEAL5 = "5";
    public static final String ORDER_STATUS_FINISHED6 = "6";

}
