/*
 * Carries a list of help entries, each an id, title, content, creation time and pinned flag. It
 * does no sorting or filtering, so pinned entries come first only if the list was built that way.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class HelpBean {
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
        private String helpTitle;
        private String helpContent;
        /**
         * Kept as text exactly as given; no date parsing happens here.
         */
        private String createTime;
        private int isTop; // 1 pinned, 0 not

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHelpTitle() {
            return helpTitle;
        }

        public void setHelpTitle(String helpTitle) {
            this.helpTitle = helpTitle;
        }

        public String getHelpContent() {
            return helpContent;
        }

        public void setHelpContent(String helpContent) {
            this.helpContent = helpContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }
    }
}
