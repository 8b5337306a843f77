/*
 * Builds the client's server endpoint addresses as public static strings. The API host comes from
 * the system property teamall.api, falling back to a built-in default, and every endpoint built
 * from BASE_URL or IP joins that host with a fixed path, so one property switches them all. These
 * values are computed once when the class is initialized, so the property must be set before the
 * class is first touched, and later changes to the property or to IP leave the derived endpoints
 * as they were. Paths ending in "/" or "=" are prefixes that callers complete with an id or query
 * value.
 */
package cn.norveren.teamall.common;

/**
 * 类描述：URL容器
 */

public class UrlContainer {
    /**
     * Read once at class initialization through System.getProperty with a default; the field is
     * not final, yet reassigning it afterwards changes only later reads of IP itself, never any
     * constant already derived from it.
     */
    public static String IP = System.getProperty("teamall.api", "https://api.brewhub.example");

    /**
     * Captcha page address, taken from the teamall.captcha property or its default; nothing else
     * here builds on it, and being non-final it can be replaced at run time.
     */
    public static String URL_AUTH_WEB = System.getProperty("teamall.captcha", "https://www.brewhub.example/captcha/TCaptcha.html");

    public static final String BASE_URL = IP;
    /**
     * Ends with "linkedId=", so a caller appends the link id as the query value.
     */
    public static final String SHARE_URL = BASE_URL + "/?linkedId=";
    public static final String REGISTER = BASE_URL + "/uc/noauth/register";
    public static final String LOGIN = BASE_URL + "/uc/noauth/login";
    public static final String CHECK_VERIFY = BASE_URL + "/uc/noauth/sheet";
    /**
     * The trailing slash on this and the next two SMS paths expects a further segment appended by
     * the caller, unlike the pay-password, withdraw and transfer SMS paths that follow, which are
     * complete as written.
     */
    public static final String SEND_MESSAGE_REGISTER = BASE_URL + "/uc/sms/registry/";
    public static final String SEND_MESSAGE_COMMON = BASE_URL + "/uc/sms/general/";
    public static final String SEND_MESSAGE_PASS_LOGIN = BASE_URL + "/uc/sms/password/";
    public static final String SEND_MESSAGE_PASS_PAY = BASE_URL + "/uc/sms/pay-password";
    public static final String SEND_MESSAGE_WITHDRAW = BASE_URL + "/uc/sms/withdraw";
    public static final String SEND_MESSAGE_TRANSFER = BASE_URL + "/uc/sms/transfer";
    public static final String REFRESH_TOKEN = BASE_URL + "/uc/member/refresh";
    public static final String GET_BANNER = BASE_URL + "/uc/banner/all";
    public static final String GET_ACCOUNT = BASE_URL + "/uc/member/account";
    public static final String GET_MEMBER = BASE_URL + "/uc/member/detail";
    public static final String LOG_OUT = BASE_URL + "/uc/member/logout";
    public static final String UPDATE_PASSWORD = BASE_URL + "/uc/member/password";
    public static final String UPDATE_PASSWORD_PAY = BASE_URL + "/uc/member/payPassword";
    public static final String RESET_PASSWORD = BASE_URL + "/uc/noauth/resetPassword";
    /**
     * Ends in "/" so a page number is appended; QUERY_NOTICE_DETAIL likewise takes a notice id.
     */
    public static final String QUERY_NOTICE = BASE_URL + "/uc/notice/page/";
    public static final String QUERY_NOTICE_DETAIL = BASE_URL + "/uc/notice/";
    /**
     * The final "0" segment is part of the path, so this address always carries that same segment.
     */
    public static final String VERSION = BASE_URL + "/uc/system/app-version/0";
    public static final String GET_HELP = BASE_URL + "/uc/system/help";
    public static final String GET_COIN_WITHDRAW_INFO = BASE_URL + "/uc/withdraw/coin/";
    public static final String COIN_WITHDRAW = BASE_URL + "/uc/withdraw";
    /**
     * Ends in "coinName=", so the coin name is appended as the query value; LOCK_DETAIL below
     * instead fixes it to TEA.
     */
    public static final String COIN_ADDRESS = BASE_URL + "/uc/asset/address?coinName=";
    public static final String CREATE_COIN_ADDRESS = BASE_URL + "/uc/asset/reset-address";
    public static final String GET_NEWS_CATE = BASE_URL + "/uc/news/all/cate";
    public static final String QUERY_USER_INFO_BY_ID = BASE_URL + "/uc/user/sel/";
    public static final String PAY = BASE_URL + "/uc/transfer/transfer";
    public static final String UPLOAD_AVATAR = BASE_URL + "/uc/upload/head/pic";
    public static final String CREDIT = BASE_URL + "/uc/member-auth";
    public static final String UPLOAD_IMAGE = BASE_URL + "/uc/upload-cos/image";
    public static final String UPLOAD_VIDEO = BASE_URL + "/uc/upload-cos/batch";

    public static final String QUERY_FINANCIAL = BASE_URL + "/uc/financial-item/page-query";
    public static final String QUERY_FINANCIAL_ALL = BASE_URL + "/uc/financial-item/find-all";
    public static final String QUERY_FINANCIAL_ORDER = BASE_URL + "/uc/financial-item/order/page-query";
    public static final String QUERY_LOAN = BASE_URL + "/uc/tea-item/page-query";
    /**
     * Same string as QUERY_LOAN, so both names reach one endpoint.
     */
    public static final String QUERY_ALL_LOAN = BASE_URL + "/uc/tea-item/page-query";
    public static final String BUY_LOAN = BASE_URL + "/uc/tea-item";
    public static final String MY_ORDER_LOAN = BASE_URL + "/uc/tea-item/order/page-query";
    public static final String ORDER_INCOME = BASE_URL + "/uc/tea-item/order-income";
    public static final String UPDATE_USER_INFO = BASE_URL + "/uc/member";
    public static final String QUERY_SPEED_UP = BASE_URL + "/uc/speed-up/page-query";
    public static final String SPEED_UP = BASE_URL + "/uc/speed-up";
    public static final String QUERY_COIN_INFO = BASE_URL + "/uc/coin";
    public static final String TRANSFER_SCORE_TO_WALLET = BASE_URL + "/uc/points/mall-wallet";
    public static final String TRANSFER_SCORE_TO_MALL = BASE_URL + "/uc/points/wallet-mall";
    public static final String QUERY_SCORE_WALLET = BASE_URL + "/uc/member/member-points";
    public static final String QUERY_SCORE_MALL = BASE_URL + "/uc/member/mall-points";
    public static final String QUERY_SCORE_RECORD = BASE_URL + "/uc/points/member-transaction/points";
    public static final String QUERY_ASSET_SUM = BASE_URL + "/uc/member/sum";
    public static final String QUERY_COIN_RECORD = BASE_URL + "/uc/member-transaction";
    public static final String QUERY_SPEED_UP_SETTING = BASE_URL + "/uc/member/speed-up-setting";
    public static final String QUERY_SPEED_UP_INVITE = BASE_URL + "/uc/speed-up/";
    public static final String BUY_FINANCIAL = BASE_URL + "/uc/financial-item";
    public static final String QUERY_NEWS_TYPE = BASE_URL + "/uc/news";
    public static final String QUERY_NEWS = BASE_URL + "/uc/news/page-query";
    public static final String QUERY_MY_NEWS = BASE_URL + "/uc/news/page-query/my";
    public static final String PUBLISH_NEWS = BASE_URL + "/uc/news/news";
    public static final String NEWS_DETAIL = BASE_URL + "/uc/news/query/detail-h5/";
    public static final String NEWS_COMMENTS = BASE_URL + "/uc/news/query/appraisal-all";
    public static final String COMMENT_NEWS = BASE_URL + "/uc/news/appraisal/";
    public static final String THUMBS_NEWS = BASE_URL + "/uc/news/thumbs-share/";
    public static final String TIP_OFF_NEWS = BASE_URL + "/uc/news/appraisal/tip-off/";
    public static final String QUERY_EXCHANGE_RATE = BASE_URL + "/uc/exchange/rate";
    public static final String QUERY_EXCHANGE_SETTING = BASE_URL + "/uc/exchange/setting";
    public static final String EXCHANGE_POINT = BASE_URL + "/uc/exchange/points-cash";
    public static final String EXCHANGE_COIN = BASE_URL + "/uc/exchange/flash-cash";
    public static final String FAST_EXCHANGE_RECORD = BASE_URL + "/uc/member-transaction/flash-against";
    public static final String QUERY_MESSAGE = BASE_URL + "/uc/user/message/query";
    public static final String QUERY_MESSAGE_NEW = BASE_URL + "/uc/user/message";
    public static final String UPDATE_DEVICE = BASE_URL + "/uc/member/device_token";
    public static final String INVITE_HTTP = BASE_URL + "/uc/speed-up/invite-http";
    public static final String ACTIVITY_URL = BASE_URL + "/uc/system/active-page";
    public static final String BIND_MALL = BASE_URL + "/uc/member/bindmall";
    /**
     * Same path as COIN_WITHDRAW; the two names share one address.
     */
    public static final String WITHDRAW_RECORD=BASE_URL + "/uc/withdraw";
    public static final String DEPOSIT_RECORD=BASE_URL + "/uc/withdraw/deposit";

    /**
     * Has fixed "/first/1" segments, unlike GOOD_DETAIL, which takes a product id appended after
     * its slash.
     */
    public static final String GOOD_LIST=BASE_URL+"/uc/product/first/1";
    public static final String GOOD_DETAIL=BASE_URL+"/uc/product/";
    public static final String CREATE_ORDER=BASE_URL+"/uc/order/direct";
    public static final String ORDER_LIST=BASE_URL+"/uc/order";
    public static final String ORDER_DETAIL=BASE_URL+"/uc/order/";
    public static final String TOP_IMAGE=BASE_URL+"/uc/product/rule";

    public static final String ALL_ADDRESS=BASE_URL+"/uc/address";
    /**
     * ADD_ADDRESS equals ALL_ADDRESS, and DELETE_ADDRESS equals EDIT_ADDRESS with a trailing slash
     * for the address id, so each pair shares one address string.
     */
    public static final String ADD_ADDRESS=BASE_URL+"/uc/address";
    public static final String DELETE_ADDRESS=BASE_URL+"/uc/address/";
    public static final String EDIT_ADDRESS=BASE_URL+"/uc/address/";
    public static final String GET_DEFAULT_ADDRESS=BASE_URL+"/uc/address/default";

    public static final String POST_INFO= BASE_URL + "/uc/order/express";
    public static final String POST_INFO_WEB_URL=IP+ ":8003/#/";

    public static final String GET_TASK_LIST=BASE_URL+"/uc/task";
    public static final String GET_TASK_CURRENT=BASE_URL+"/uc/task/current";
    public static final String GET_TASK_BATCH_ALL=BASE_URL+"/uc/task/batch/all";
    public static final String TASK_BATCH_RENEW=BASE_URL+"/uc/task/batch/";
    public static final String GET_BATCH_TYPE=BASE_URL+"/uc/task/batch/renew-type";
    public static final String GET_BATCH_WARN=BASE_URL+"/uc/task/batch/renew-warn";
    public static final String GET_FAST_EXCHANGE_PAIR=BASE_URL+"/uc/exchange/exchange-setting";
    public static final String GET_FAST_EXCHANGE_LIMIT=BASE_URL+"/uc/exchange/exchange-limit";
    public static final String GET_RULE=BASE_URL+"/uc/task/rule";
    public static final String UPLOAD_LOGIN_INFO = BASE_URL + "/uc/member/login-info";

    /**
     * Non-final and not derived from IP, so it is independent of the teamall.api property and can
     * be replaced at run time.
     */
    public static String DOWNLOAD_URL = "";

    public static final String DANMU =BASE_URL+"/uc/bullet-chat/message";
    public static final String RANKING =BASE_URL+"/uc/ranking";
    public static final String RANKING_MY_DATA =BASE_URL+"/uc/ranking/member";
    public static final String FROZEN_APPEND_RATE =BASE_URL+"/uc/ranking/reward-rate";
    public static final String BIND_GOOGLE =BASE_URL+"/uc/google/generator/confirm";
    public static final String UNBIND_GOOGLE =BASE_URL+"/uc/google/generator/unbundling";
    public static final String TO_FROZEN =BASE_URL+"/uc/exchange/lock-up";
    public static final String ACTIVITY_DES =BASE_URL+"/uc/ranking/activity-rule-description";
    public static final String GET_GOOGLE_SECRET_KEY =BASE_URL+"/uc/google/generator/generateSecretKey";
    public static final String IF_BIND_GOOGLE_CODE =BASE_URL+"/uc/google/generator/isNot";
    /**
     * Ends in "/" for an id appended by the caller.
     */
    public static final String UNLOCK_DETAIL =BASE_URL+"/uc/task/batch/lock-detail/";
    /**
     * The query value is fixed to TEA, so this address needs nothing appended.
     */
    public static final String LOCK_DETAIL =BASE_URL+"/uc/asset/frozen?coinName=TEA";
    public static final String PLATFORM_DATA=BASE_URL+"/uc/ranking/summary";
    public static final String TRANSACTION_TYPE=BASE_URL+"/uc/member-transaction/transaction-type";
    public static final String INVITE_DATA=BASE_URL+"/uc/member/spread-info";

}
