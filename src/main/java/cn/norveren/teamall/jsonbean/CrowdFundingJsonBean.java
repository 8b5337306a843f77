/*
 * Carries a coin name together with an int page and limit, all fixed at construction.
 */
package cn.norveren.teamall.jsonbean;

public class CrowdFundingJsonBean implements BaseJsonBean {
    private String coinName;
    private int page;
    private int limit;

    public CrowdFundingJsonBean(String coinName, int page, int limit) {
        this.coinName = coinName;
        this.page = page;
        this.limit = limit;
    }
}
