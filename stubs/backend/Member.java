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
    public String deviceToken;
    public String createTime;
    /** The last login info the app uploaded (ip, app version, device id). */
    public Map<String, String> loginInfo = new LinkedHashMap<>();
    /** Balance and frozen balance per coin unit (TEA, USDT, ETH, WPOINTS...). */
    public Map<String, BigDecimal> balances = new LinkedHashMap<>();
    public Map<String, BigDecimal> frozen = new LinkedHashMap<>();
    public List<Message> messages = new ArrayList<>();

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
}
