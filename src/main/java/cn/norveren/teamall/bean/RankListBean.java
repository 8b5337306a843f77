/*
 * Describes a ranking list as items, each pairing a member (nickname and icon) with a BigDecimal
 * total and a list of title records. Data goes in only through setters and comes out through
 * getters. Each nested level is a separate object, so an item can have a null member or a null
 * records list when those were never set.
 */
package cn.norveren.teamall.bean;

import java.math.BigDecimal;
import java.util.List;

public class RankListBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private MemberBean member;
        /**
         * BigDecimal keeps the total as an exact decimal. Compare two totals with compareTo,
         * because equals also weighs scale: 2.0 and 2.00 are not equal under equals.
         */
        private BigDecimal total;
        /**
         * The records list may be empty or null, and its getter returns the stored reference
         * itself.
         */
        private List<TaskTitleRecordsBean> taskTitleRecords;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }

        public List<TaskTitleRecordsBean> getTaskTitleRecords() {
            return taskTitleRecords;
        }

        public void setTaskTitleRecords(List<TaskTitleRecordsBean> taskTitleRecords) {
            this.taskTitleRecords = taskTitleRecords;
        }

        /**
         * Holds only display data for the ranked member, with no id.
         */
        public static class MemberBean {
            private String nickname;
            private String icon;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class TaskTitleRecordsBean {
            private int titleType; // 1 top label, 0 keeper label
            private String description;

            public int getTitleType() {
                return titleType;
            }

            public void setTitleType(int titleType) {
                this.titleType = titleType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
