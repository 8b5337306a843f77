/*
 * Holds the invite view: a total count and a list of invited members, each with an icon, phone and
 * join time kept as strings.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class SpeedUpInviteBean {
    private int total; // members invited
    /**
     * Nothing here ties the list's size to total, so the two can differ, and neither should be
     * derived from the other.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry holds three strings only, each null until set.
     */
    public static class ListBean {
        private String memberIcon;
        private String memberPhone;
        private String createTime;

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
