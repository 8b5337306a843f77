/*
 * Lists unlock records; each item carries a type string, a BigDecimal balance and a creation-time
 * string.
 */
package cn.norveren.teamall.bean;

import java.math.BigDecimal;
import java.util.List;

public class UnlockDetailBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String type;
        /**
         * BigDecimal keeps the value exactly, so sums of these balances do not gather rounding
         * drift. Compare them with compareTo, not equals, because equals also checks scale.
         */
        private BigDecimal balance;
        private String createdAt;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
