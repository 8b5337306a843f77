/*
 * Describes points records. The outer class has no fields, and each nested ListBean is one record
 * with two res strings, two point counts and a time.
 */
package cn.norveren.teamall.bean;

public class ScoreRecordBean {

    /**
     * res2 "0" is points out.
     */
    public static class ListBean {
        /**
         * res1 is passed through as text, and nothing here gives it a meaning.
         */
        private String res1;
        private String res2;
        /**
         * realPoints and nowPoints are ints, so they hold whole points only and read 0 when unset.
         */
        private int realPoints;
        private int nowPoints;
        private String createTime;

        public String getRes1() {
            return res1;
        }

        public void setRes1(String res1) {
            this.res1 = res1;
        }

        public String getRes2() {
            return res2;
        }

        public void setRes2(String res2) {
            this.res2 = res2;
        }

        public int getRealPoints() {
            return realPoints;
        }

        public void setRealPoints(int realPoints) {
            this.realPoints = realPoints;
        }

        public int getNowPoints() {
            return nowPoints;
        }

        public void setNowPoints(int nowPoints) {
            this.nowPoints = nowPoints;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
