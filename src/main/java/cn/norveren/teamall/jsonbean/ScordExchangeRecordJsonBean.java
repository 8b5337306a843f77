/*
 * Page request whose two category fields start with fixed values and whose page number and size
 * come from the constructor.
 */
package cn.norveren.teamall.jsonbean;

public class ScordExchangeRecordJsonBean implements BaseJsonBean {
    /**
     * The constructor never sets cate or cate1, so every new instance carries "2" and "5" until a
     * setter changes them.
     */
    private String cate = "2";
    private String cate1 = "5";
    private String pageNum;
    private String pageSize;

    public ScordExchangeRecordJsonBean(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getCate1() {
        return cate1;
    }

    public void setCate1(String cate1) {
        this.cate1 = cate1;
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
