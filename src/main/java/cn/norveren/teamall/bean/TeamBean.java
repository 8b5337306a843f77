/*
 * Holds a team member's view in two parts: a UserBean with profile fields, and a list of
 * AccountBean entries, each an account category with its balance. The nested UserBean is a
 * different type from the top-level UserBean in the same package. Inside this file the name means
 * the nested one, because a member type shadows a same-package class.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class TeamBean {
    private UserBean user;
    /**
     * The list holds several accounts. Picking the balance or the points account means matching
     * accountCate, because nothing here indexes them.
     */
    private List<AccountBean> account;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AccountBean> getAccount() {
        return account;
    }

    public void setAccount(List<AccountBean> account) {
        this.account = account;
    }

    public static class UserBean {
        /**
         * The id is a long, wide enough for ids past the int range.
         */
        private long id;
        private String aliasName;
        private String mobile;
        private String userLevel; // "0" trial, "1" ordinary, "2" VIP
        private String createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * accountCate "0" balance, "1" points.
     */
    public static class AccountBean {
        private String accountCate;
        /**
         * balance is a double and reads 0 when unset.
         */
        private double balance;

        public String getAccountCate() {
            return accountCate;
        }

        public void setAccountCate(String accountCate) {
            this.accountCate = accountCate;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
