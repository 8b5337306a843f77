/*
 * Two paged query beans share this file. The outer bean names a member and sends page and limit as
 * strings. The nested bean has no member and sends pageNum and pageSize as ints.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Paged query of a member's records; page and limit are strings.
 */
public class QueryJsonBean implements BaseJsonBean {
    private String memberId;
    private String page;
    private String limit;

    public QueryJsonBean(String memberId, String page, String limit) {
        this.memberId = memberId;
        this.page = page;
        this.limit = limit;
    }

    /**
     * Plain paged query (financial items, messages, own news).
     */
    public static class FinancialJsonBean implements BaseJsonBean {
        private int pageNum;
        private int pageSize;

        public FinancialJsonBean(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }
}
