/*
 * A page of comments. Each entry holds its id, the author's id, name and icon, the text and the
 * time.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class CommentBean {
    /**
     * Not initialised, so it is null unless set, not an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        /**
         * A long while id is an int. Comparing it with MyApp.getId() needs both as text, since
         * getId returns a String.
         */
        private long tbUserId; // author
        private String username;
        private String icon;
        private String appraisalContent;
        /**
         * Kept as text as received. No parsing happens here.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTbUserId() {
            return tbUserId;
        }

        public void setTbUserId(long tbUserId) {
            this.tbUserId = tbUserId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAppraisalContent() {
            return appraisalContent;
        }

        public void setAppraisalContent(String appraisalContent) {
            this.appraisalContent = appraisalContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
