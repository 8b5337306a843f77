/*
 * Carries a list of notices, each with an id, title, content, creation time and pinned flag.
 * Nothing here sorts pinned notices first, and the list is null until set.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class NoticeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A primitive int, reading 0 until set.
         */
        private int id;
        private String title;
        private String content;
        private String createTime;
        /**
         * A String, unlike the int flag in HelpBean, so test it with "1".equals(getIsTop()), not
         * with == 1.
         */
        private String isTop; // "1" pinned, "0" not

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }
    }
}
