/*
 * Summarises invitations: the number of members invited, an amount held as text, and one
 * SpreadInfoBean per record with a phone, an amount and a time. The count is a separate field and
 * is not derived from the size of spreadInfo, so the two can differ.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class InviteBean {
    private int count; // members invited
    /**
     * Text, not a number; nothing here checks its format.
     */
    private String lockAmount;
    /**
     * Null until set, which is different from an empty list when it is read.
     */
    private List<SpreadInfoBean> spreadInfo;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public void setLockAmount(String lockAmount) {
        this.lockAmount = lockAmount;
    }

    public List<SpreadInfoBean> getSpreadInfo() {
        return spreadInfo;
    }

    public void setSpreadInfo(List<SpreadInfoBean> spreadInfo) {
        this.spreadInfo = spreadInfo;
    }

    public static class SpreadInfoBean {
        /**
         * Stored exactly as set; no masking or formatting is done here.
         */
        private String phone;
        private String amount;
        private String createTime;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
