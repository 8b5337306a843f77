/*
 * Wraps DataBean, the quote of one coin: short and full names, a logo, a price, a USD price and a
 * change percentage. The outer class has no fields and only groups the nested class.
 */
package cn.norveren.teamall.bean;

public class MarketBean {

    public static class DataBean {
        private String name;
        private String fullname;
        private String logo;
        /**
         * The underscored names carry into the accessors as well, for example getCurrent_price, so
         * code using bean naming finds the values under those names.
         */
        private double current_price;
        /**
         * All three doubles read 0.0 until set, which cannot be told apart from a true zero price
         * or change.
         */
        private double current_price_usd;
        private double change_percent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public double getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(double current_price) {
            this.current_price = current_price;
        }

        public double getCurrent_price_usd() {
            return current_price_usd;
        }

        public void setCurrent_price_usd(double current_price_usd) {
            this.current_price_usd = current_price_usd;
        }

        public double getChange_percent() {
            return change_percent;
        }

        public void setChange_percent(double change_percent) {
            this.change_percent = change_percent;
        }
    }
}
