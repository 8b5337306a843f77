/*
 * Holds a list of release records. Each ListBean links to another record by linkedId and carries
 * an int status and a creation time.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;
import java.util.List;

public class ReleaseScoreBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable lets a single record be written with Java serialization on its own; the outer
     * class does not implement it.
     */
    public static class ListBean implements Serializable {
        private String linkedId;
        private int status; // 0 running, else ended
        private String createTime;

        public String getLinkedId() {
            return linkedId;
        }

        public void setLinkedId(String linkedId) {
            this.linkedId = linkedId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
