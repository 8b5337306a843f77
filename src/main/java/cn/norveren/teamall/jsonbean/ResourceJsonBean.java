/*
 * Holds paging numbers and a resource type for a request body, all set only by the constructor.
 */
package cn.norveren.teamall.jsonbean;

public class ResourceJsonBean implements BaseJsonBean {
    /**
     * Ready-made resType value that callers can pass to the constructor.
     */
    public static final String RES_RECHARGE_PACKAGE = "rechargepack";
    int page;
    int limit;
    String resType;

    public ResourceJsonBean(int page, int limit, String resType) {
        this.page = page;
        this.limit = limit;
        this.resType = resType;
    }
}
