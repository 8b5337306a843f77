/*
 * Gives the shape of one account record in the nested ListBean. The outer class declares no fields
 * of its own.
 */
package cn.norveren.teamall.bean;

public class AccountRecordBean {

    /**
     * A move on the member's account; cate "0" is money out.
     */
    public static class ListBean {
        private String res1; // kind of record
        /**
         * Held as text, not a number, so a check against "0" must compare strings.
         */
        private String cate;
        /**
         * Kept as a double, like nowAccount, so values such as 0.1 are not exact. Format them to a
         * fixed scale before display.
         */
        private double realAccount;
        private double nowAccount; // balance after the move
        private String createTime;
        private String transferName; // the other member, empty for the member's own records
        /**
         * Paired with transferName. Being a long primitive, it reads 0 when no value was set,
         * never null.
         */
        private long transferUid;
        private String res3; // avatar of the other member

        public String getRes1() {
            return res1;
        }

        public void setRes1(String res1) {
            this.res1 = res1;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public double getRealAccount() {
            return realAccount;
        }

        public void setRealAccount(double realAccount) {
            this.realAccount = realAccount;
        }

        public double getNowAccount() {
            return nowAccount;
        }

        public void setNowAccount(double nowAccount) {
            this.nowAccount = nowAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTransferName() {
            return transferName;
        }

        public void setTransferName(String transferName) {
            this.transferName = transferName;
        }

        public long getTransferUid() {
            return transferUid;
        }

        public void setTransferUid(long transferUid) {
            this.transferUid = transferUid;
        }

        public String getRes3() {
            return res3;
        }

        public void setRes3(String res3) {
            this.res3 = res3;
        }
    }
}
