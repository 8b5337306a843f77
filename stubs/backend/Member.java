package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in: a registered member and what the backend keeps for them. */
public class Member {
    public long id;
    public String phone;
    public String password;
    /** Null until the member sets one. */
    public String payPassword;
    public String nickname;
    public String icon;
    /** The member's own invite code, and the id of the member whose code they registered with. */
    public String inviterCode;
    public Long invitedBy;
    public String mallId;
    /** Whether a Google Authenticator is bound (UserBean's generate 1). */
    public boolean googleBound;
    /** The Google Authenticator secret (base32): offered by generateSecretKey, kept once bound. */
    public String googleSecret;
    /** The real-name record as AuthMemberBean reads it (authStatus 1 once submitted), or null. */
    public Map<String, Object> credit;
    public String deviceToken;
    public String createTime;
    /** The last login info the app uploaded (ip, app version, device id). */
    public Map<String, String> loginInfo = new LinkedHashMap<>();
    /** Balance and frozen balance per coin unit (TEA, USDT, ETH, WPOINTS...). */
    public Map<String, BigDecimal> balances = new LinkedHashMap<>();
    public Map<String, BigDecimal> frozen = new LinkedHashMap<>();
    public List<Message> messages = new ArrayList<>();
    /** Frozen TEA batches, oldest first: made by PointsApi.freeze (lock-ups, the points exchange). */
    public List<PointsApi.Batch> batches = new ArrayList<>();

    /** A message to the member; read once the member has listed it. */
    public static class Message {
        public long id;
        public String title;
        public String content;
        public String createTime;
        public boolean read;
    }

    public BigDecimal balance(String coin) {
        return balances.getOrDefault(coin, BigDecimal.ZERO);
    }

    /** Refuses unless the member has set a pay password and this is it. */
    public void checkPayPassword(String pass) {
        if (payPassword == null) {
            throw new Refusal("请先设置资金密码");
        }
        if (!payPassword.equals(pass)) {
            throw new Refusal("资金密码错误");
        }
    }

    /** Adds amount (negative to take) to the balance of coin; refuses to go below zero. */
    public void add(String coin, BigDecimal amount) {
        BigDecimal balance = balance(coin).add(amount);
        if (balance.signum() < 0) {
            throw new Refusal("余额不足");
        }
        balances.put(coin, balance);
    }
}
