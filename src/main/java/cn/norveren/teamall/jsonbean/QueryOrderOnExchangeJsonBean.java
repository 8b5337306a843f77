/*
 * Paging query for orders that carries an order type, an account, a page number and a page size.
 * The constructor sets all four together, and the setters can adjust them afterwards.
 */
package cn.norveren.teamall.jsonbean;

public class QueryOrderOnExchangeJsonBean implements BaseJsonBean {
    private String adType; //订单类型
    private String account; //委托账号
    /**
     * Page number and page size are strings, so callers must convert numbers before building the
     * bean.
     */
    private String pageNum;
    private String pageSize;

    public QueryOrderOnExchangeJsonBean(String adType, String account, String pageNum, String pageSize) {
        this.adType = adType;
        this.account = account;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
