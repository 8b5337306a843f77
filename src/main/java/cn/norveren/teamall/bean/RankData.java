/*
 * Holds four strings about the member's ranking, with no logic in the accessors.
 */
package cn.norveren.teamall.bean;

/**
 * The member's own place in the ranking.
 */
public class RankData {
    private String nickName;
    private String icon;
    /**
     * rank and lockTotal are strings, not numbers, so ordering or summing them needs a parse
     * first, and either may be null if never set.
     */
    private String rank;
    private String lockTotal;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLockTotal() {
        return lockTotal;
    }

    public void setLockTotal(String lockTotal) {
        this.lockTotal = lockTotal;
    }
}
