/*
 * Defines request bodies as plain holders: each nested class implements BaseJsonBean, fills its
 * private fields in a constructor and offers no getters. Where a class has several constructors,
 * each fills a different group of fields and leaves the rest at null or zero. The boxed Integer
 * fields can therefore stay null, while int fields always carry a number, 0 if nothing was set.
 * Arrays passed in are kept by reference, not copied.
 */
package cn.norveren.teamall.bean;

import cn.norveren.teamall.jsonbean.BaseJsonBean;

/**
 * Request bodies, one nested class per request; each is sent as JSON through
 * StringUtils.buildJson.
 */
public class JsonBean {

    /**
     * Moves points between the wallet and the mall; the direction is in the URL.
     */
    public static class TransferScoreJsonBean implements BaseJsonBean {
        /**
         * Amount as text, passed on unchanged; no parse or range check happens here.
         */
        private String amount;
        private String password;

        /**
         * Stores both values as given; null is accepted for either.
         */
        public TransferScoreJsonBean(String amount, String password) {
            this.amount = amount;
            this.password = password;
        }
    }

    /**
     * Paged points records of a member, filtered by the record types (none means all).
     */
    public static class QueryScoreRecordJsonBean implements BaseJsonBean {
        private long memberId;
        private int pageNum;
        private int pageSize;
        /**
         * The caller's array itself is kept, so changing its elements after construction changes
         * this body too.
         */
        private int[] types;

        public QueryScoreRecordJsonBean(long memberId, int pageNum, int pageSize, int[] types) {
            this.memberId = memberId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.types = types;
        }
    }

    /**
     * Paged orders of loan items (by item name and states) or of financial items (by item id),
     * between two dates; a null item or an empty date is no filter.
     */
    public static class OrderLoanBean implements BaseJsonBean {
        private String itemName;
        /**
         * Boxed so it stays null when the loan-item constructor is used.
         */
        private Integer itemId;
        private String startTime;
        private String endTime;
        private int pageNum;
        private int pageSize;
        private int[] status;

        /**
         * Loan-item form: itemId stays null, and status is kept by reference, not copied.
         */
        public OrderLoanBean(String itemName, String startTime, String endTime, int pageNum, int pageSize, int[] status) {
            this.itemName = itemName;
            this.startTime = startTime;
            this.endTime = endTime;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.status = status;
        }

        /**
         * Financial-item form: itemName and status stay null, so only the id, the two dates and
         * the paging are set.
         */
        public OrderLoanBean(Integer itemId, String startTime, String endTime, int pageNum, int pageSize) {
            this.itemId = itemId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }

    /**
     * Buying amount units of a loan or financial item with the pay password.
     */
    public static class BuyLoanBean implements BaseJsonBean {
        /**
         * An int count, unlike the string amounts of the other bodies here, so a fraction cannot
         * be expressed.
         */
        private int amount;
        private long itemId;
        private String password;

        /**
         * Stores the three values unchanged; a zero or negative amount is not rejected here.
         */
        public BuyLoanBean(int amount, long itemId, String password) {
            this.amount = amount;
            this.itemId = itemId;
            this.password = password;
        }
    }

    /**
     * Asks for a recharge address of a coin.
     */
    public static class CreateAddressJsonBean implements BaseJsonBean {
        private String coinName;

        public CreateAddressJsonBean(String coinName) {
            this.coinName = coinName;
        }
    }

    /**
     * Paged coin records of a member; the filters left null are not sent.
     */
    public static class QueryCoinRecordJsonBean implements BaseJsonBean {
        private String coinUnit;
        private long memberId;
        private int pageNum;
        private int pageSize;
        /**
         * Boxed Integer: it stays null unless the five-argument constructor or setTransactionType
         * sets it.
         */
        private Integer transactionType;
        private Integer year;
        private Integer month;

        /**
         * Base form: transactionType, year and month stay null.
         */
        public QueryCoinRecordJsonBean(String coinUnit, long memberId, int pageNum, int pageSize) {
            this.coinUnit = coinUnit;
            this.memberId = memberId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * Runs the four-argument constructor first, then sets the type; the int is boxed on
         * assignment, so for example 2 becomes Integer 2.
         */
        public QueryCoinRecordJsonBean(String coinUnit, long memberId, int pageNum, int pageSize, int transactionType) {
            this(coinUnit, memberId, pageNum, pageSize);
            this.transactionType = transactionType;
        }

        /**
         * Takes an Integer, so passing null clears a type given to the constructor.
         */
        public void setTransactionType(Integer transactionType) {
            this.transactionType = transactionType;
        }

        /**
         * No range check: any Integer, or null, is stored.
         */
        public void setYear(Integer year) {
            this.year = year;
        }

        /**
         * No check that it lies between 1 and 12, and a month is kept even when no year is set.
         */
        public void setMonth(Integer month) {
            this.month = month;
        }
    }

    public static class QueryExchangeRateJsonBean implements BaseJsonBean {
        private String fromAccount;
        private String toAccount;

        /**
         * Both account names are stored as given; nothing checks that they differ.
         */
        public QueryExchangeRateJsonBean(String fromAccount, String toAccount) {
            this.fromAccount = fromAccount;
            this.toAccount = toAccount;
        }
    }

    /**
     * Exchanges amount of fromAccount into toAccount.
     */
    public static class FastExchangeJsonBean implements BaseJsonBean {
        private String amount;
        private String toAccount;
        private String fromAccount;
        private String password;

        /**
         * The order is amount, toAccount, fromAccount, password, with the target before the
         * source, which is the reverse of QueryExchangeRateJsonBean; swapping the two strings
         * still compiles but exchanges the other way.
         */
        public FastExchangeJsonBean(String amount, String toAccount, String fromAccount, String password) {
            this.amount = amount;
            this.toAccount = toAccount;
            this.fromAccount = fromAccount;
            this.password = password;
        }
    }

    public static class QueryFastExchangeRecordJsonBean implements BaseJsonBean {
        /**
         * Unlike most paged bodies here, page number and size are strings, so a caller passes for
         * example "1" and "20".
         */
        private String pageNum;
        private String pageSize;
        private String fromAccount;
        private String toAccount;

        public QueryFastExchangeRecordJsonBean(String pageNum, String pageSize, String fromAccount, String toAccount) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.fromAccount = fromAccount;
            this.toAccount = toAccount;
        }
    }

    /**
     * Paged query (help, notices), optionally of the one entry with the given id.
     */
    public static class QueryJsonBean implements BaseJsonBean {
        private String pageNum;
        private String pageSize;
        private String id;

        /**
         * Leaves id null, asking for the page without picking one entry.
         */
        public QueryJsonBean(String pageNum, String pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * Also fills id, which is a string like the paging values.
         */
        public QueryJsonBean(String pageNum, String pageSize, String id) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.id = id;
        }
    }

    /**
     * Real-name application: the ID number, the name and the addresses of the three uploaded
     * ID-card images.
     */
    public static class AuthUserJsonBean implements BaseJsonBean {
        /**
         * Stored as the caller gives it; no range of values is checked here.
         */
        private int authStatus;
        private String identityCardImgInHand;
        private String idCardNo;
        private String identityCardImgReverse;
        private String identityCardImgFront;
        private String realName;

        /**
         * The parameters are not in field order: in-hand image, ID number, reverse image, front
         * image, name; mixing up two of the string arguments compiles but stores each value in the
         * wrong field.
         */
        public AuthUserJsonBean(int authStatus, String identityCardImgInHand, String idCardNo,
                                String identityCardImgReverse, String identityCardImgFront, String realName) {
            this.authStatus = authStatus;
            this.identityCardImgInHand = identityCardImgInHand;
            this.idCardNo = idCardNo;
            this.identityCardImgReverse = identityCardImgReverse;
            this.identityCardImgFront = identityCardImgFront;
            this.realName = realName;
        }
    }

    /**
     * Paged news, either of one type or whose title holds the searched text.
     */
    public static class QueryNewsBean implements BaseJsonBean {
        /**
         * Boxed so it stays null in the search form.
         */
        private Integer typeId;
        private String title;
        private int pageNum;
        private int pageSize;

        /**
         * Type form: title stays null, and the int is boxed into typeId.
         */
        public QueryNewsBean(int typeId, int pageNum, int pageSize) {
            this.typeId = typeId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * Search form: typeId stays null. Both constructors take three arguments, so Java picks
         * one by the first argument's type: an int selects the type form, a String this one.
         */
        public QueryNewsBean(String title, int pageNum, int pageSize) {
            this.title = title;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }

    /**
     * A news item to publish; imgVideo holds the image or video addresses separated by commas,
     * viewPic the cover.
     */
    public static class PublishNewsBean implements BaseJsonBean {
        private int newsTypeId;
        private String newsTypeName;
        private String newTitle;
        private String newContent;
        private String imgVideo;
        private String viewPic;

        /**
         * Stores each value unchanged; imgVideo is neither split nor checked here.
         */
        public PublishNewsBean(int newsTypeId, String newsTypeName, String newTitle, String newContent,
                               String imgVideo, String viewPic) {
            this.newsTypeId = newsTypeId;
            this.newsTypeName = newsTypeName;
            this.newTitle = newTitle;
            this.newContent = newContent;
            this.imgVideo = imgVideo;
            this.viewPic = viewPic;
        }
    }

    public static class CommentNewsBean implements BaseJsonBean {
        private int newsId;
        private String appraisalContent;

        /**
         * The content is not checked for being empty or null.
         */
        public CommentNewsBean(int newsId, String appraisalContent) {
            this.newsId = newsId;
            this.appraisalContent = appraisalContent;
        }
    }

    /**
     * The push token of this device; deviceType "0" is Android.
     */
    public static class UpdateDeviceJsonBean implements BaseJsonBean {
        private String deviceType;
        private String deviceToken;

        /**
         * Both are strings stored as given, null included.
         */
        public UpdateDeviceJsonBean(String deviceType, String deviceToken) {
            this.deviceType = deviceType;
            this.deviceToken = deviceToken;
        }
    }

    public static class UploadLoginInfoBean implements BaseJsonBean {
        private String ip;
        private String appVersion;
        private String deviceId;

        /**
         * All three are strings stored unchanged; nothing here fills them in.
         */
        public UploadLoginInfoBean(String ip, String appVersion, String deviceId) {
            this.ip = ip;
            this.appVersion = appVersion;
            this.deviceId = deviceId;
        }
    }

    /**
     * Paging only: unlike QueryScoreRecordJsonBean, this body carries no member id.
     */
    public static class QueryScoreInviteBean implements BaseJsonBean {
        private int pageNum;
        private int pageSize;

        public QueryScoreInviteBean(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }
}
