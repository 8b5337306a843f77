package backend;

import static java.math.BigDecimal.ZERO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: points (the wallet's WPOINTS, the mall's points, transfers between
 * them and their records, speed-up tasks counting the members invited while they run), frozen TEA
 * batches (task batches unlocked by the tasks and renewed before they expire, lock-ups released
 * day by day) and the ranking of the lock-up activity. The catalogue is the seed's "points".
 */
public class PointsApi {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final String TEA = "TEA";

    /**
     * A batch of frozen TEA: type "1" a lock-up, released in equal parts each day of lockDays and
     * then paid its reward; type "0" a task batch, unlocked by the tasks until overdueAt.
     */
    public static class Batch {
        public long id;
        public String type;
        public BigDecimal amount;
        /** What is still frozen. */
        public BigDecimal balance;
        public long createdAt;
        public long overdueAt;
        public int lockDays;
        public int releasedDays;
        public BigDecimal reward = ZERO;
        public BigDecimal renewTotal = ZERO;
        public String renewCoinUnit = "";
        /** The unlock records: type, balance, createdAt. */
        public List<Map<String, Object>> unlocks = new ArrayList<>();
    }

    /** What this area keeps per member besides balances and batches. */
    private static class Account {
        BigDecimal mall = ZERO;
        List<Map<String, Object>> records = new ArrayList<>();
        List<Map<String, Object>> speedUps = new ArrayList<>();
        /** Completions of the invite task already unlocked. */
        int inviteRewards;
    }

    private final Store store;
    private final Map<Long, Account> accounts = new HashMap<>();
    private final List<Map<String, Object>> danmu = new ArrayList<>();

    PointsApi(BackendServer server) {
        store = server.store();
        store.beforeRequest.add(this::settle);
        server.route("GET", "/uc/member/member-points", r -> Answer.ok(map("balance", MemberApi.plain(r.member().balance("WPOINTS")))));
        server.route("GET", "/uc/member/mall-points", r -> Answer.ok(map("groupPurchase", 0, "noGroupPurchase", MemberApi.plain(account(r.member()).mall))));
        server.route("POST", "/uc/points/mall-wallet", r -> transfer(r, true));
        server.route("POST", "/uc/points/wallet-mall", r -> transfer(r, false));
        server.route("POST", "/uc/points/member-transaction/points", this::scoreRecords);
        server.route("POST", "/uc/speed-up/page-query", this::speedUps);
        server.route("POST", "/uc/speed-up", this::speedUp);
        server.route("GET", "/uc/speed-up/invite-http", r -> seed(r, r.baseUrl + "/?linkedId="));
        server.route("GET", "/uc/member/speed-up-setting", r -> seed(r, section(store).get("speedUpStairs")));
        server.route("POST", "/uc/speed-up/{linkedId}", this::speedUpInvitees);
        server.route("GET", "/uc/task", this::tasks);
        server.route("GET", "/uc/task/current", this::currentTask);
        server.route("GET", "/uc/task/rule", r -> seed(r, map("rule", section(store).get("rule").getAsString())));
        server.route("GET", "/uc/task/batch/all", this::batches);
        server.route("GET", "/uc/task/batch/renew-type", r -> seed(r, section(store).get("renewTypes")));
        server.route("GET", "/uc/task/batch/renew-warn", this::renewWarn);
        server.route("PUT", "/uc/task/batch/{id}/renew", this::renew);
        server.route("GET", "/uc/task/batch/lock-detail/{id}", this::unlockDetail);
        server.route("GET", "/uc/asset/frozen", this::frozenDetail);
        server.route("GET", "/uc/ranking/summary", this::summary);
        server.route("GET", "/uc/ranking", this::ranking);
        server.route("GET", "/uc/ranking/member", this::myRanking);
        server.route("GET", "/uc/ranking/reward-rate", r -> seed(r, map("rate", ranking().get("rate").getAsString(), "min", ranking().get("min").getAsString())));
        server.route("GET", "/uc/ranking/activity-rule-description", r -> seed(r, ranking().get("description").getAsString()));
        server.route("GET", "/uc/bullet-chat/message", r -> seed(r, danmu));
        server.route("POST", "/uc/exchange/lock-up", this::lockUp);
    }

    // Points

    private Answer transfer(Request r, boolean toWallet) {
        Member member = r.member();
        BigDecimal amount = amount(r);
        member.checkPayPassword(r.param("password"));
        Account account = account(member);
        if (toWallet) {
            if (account.mall.compareTo(amount) < 0) {
                throw new Refusal("商城积分不足");
            }
            account.mall = account.mall.subtract(amount);
            member.add("WPOINTS", amount);
        } else {
            member.add("WPOINTS", amount.negate());
            account.mall = account.mall.add(amount);
        }
        Map<String, Object> record = map("type", toWallet ? 1 : 2, "transactionType", toWallet ? "商城积分转入" : "转出至商城",
                "balance", MemberApi.plain(toWallet ? amount : amount.negate()), "createTime", Store.now());
        account.records.add(0, record);
        return Answer.ok("划转成功", null);
    }

    /** The member's points records, newest first, of the given types (none: all). */
    private Answer scoreRecords(Request r) {
        List<Integer> types = new ArrayList<>();
        JsonElement array = r.json == null ? null : r.json.get("types");
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(type -> types.add(type.getAsInt()));
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : account(r.member()).records) {
            if (types.isEmpty() || types.contains(record.get("type"))) {
                records.add(record);
            }
        }
        return Answer.page(records, r);
    }

    // Speed-up tasks: one runs at a time; it ends once the members invited since it started reach
    // the top stair.

    private Answer speedUps(Request r) {
        Member member = r.member();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> speedUp : account(member).speedUps) {
            list.add(map("linkedId", speedUp.get("linkedId"), "status", running(member, speedUp) ? 0 : 1,
                    "createTime", speedUp.get("createTime")));
        }
        return Answer.page(list, r);
    }

    private Answer speedUp(Request r) {
        Member member = r.member();
        Account account = account(member);
        for (Map<String, Object> speedUp : account.speedUps) {
            if (running(member, speedUp)) {
                throw new Refusal("已有进行中的加速任务");
            }
        }
        String linkedId = member.inviterCode + String.format("%02d", account.speedUps.size() + 1);
        account.speedUps.add(0, map("linkedId", linkedId, "createTime", Store.now(), "sinceId", store.nextId()));
        return Answer.ok("加速任务已开启", null);
    }

    private Answer speedUpInvitees(Request r) {
        Member member = r.member();
        for (Map<String, Object> speedUp : account(member).speedUps) {
            if (speedUp.get("linkedId").equals(r.param("linkedId"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member invitee : invitees(member, (long) speedUp.get("sinceId"))) {
                    list.add(map("memberIcon", invitee.icon, "memberPhone", Store.mask(invitee.phone), "createTime", invitee.createTime));
                }
                int pageNum = Math.max(r.intParam("pageNum", 1), 1);
                int pageSize = r.intParam("pageSize", 20);
                return Answer.ok(map("total", list.size(), "list", page(list, pageNum, pageSize)));
            }
        }
        throw new Refusal("加速任务不存在");
    }

    private boolean running(Member member, Map<String, Object> speedUp) {
        JsonArray stairs = section(store).getAsJsonArray("speedUpStairs");
        int top = stairs.get(stairs.size() - 1).getAsJsonObject().get("number").getAsInt();
        return invitees(member, (long) speedUp.get("sinceId")).size() < top;
    }

    /** Members who registered with the member's invite code at or after the time, oldest first. */
    private List<Member> invitees(Member member, String since) {
        List<Member> invitees = new ArrayList<>();
        for (Member other : store.members.values()) {
            if (other.invitedBy != null && other.invitedBy == member.id && other.createTime.compareTo(since) >= 0) {
                invitees.add(other);
            }
        }
        return invitees;
    }

    /** Members who registered with the member's invite code after the id was issued. */
    private List<Member> invitees(Member member, long sinceId) {
        List<Member> invitees = new ArrayList<>();
        for (Member other : store.members.values()) {
            if (other.invitedBy != null && other.invitedBy == member.id && other.id > sinceId) {
                invitees.add(other);
            }
        }
        return invitees;
    }

    // Tasks and batches

    /**
     * Freezes amount of the member's TEA in a new batch: a lock-up (type "1") for the activity's
     * lockDays with its reward, or a task batch (type "0") that the tasks unlock until it expires
     * after taskDays (the points to TEA exchange activates one).
     */
    public static Batch freeze(Store store, Member member, String type, BigDecimal amount) {
        JsonObject section = section(store);
        member.add(TEA, amount.negate());
        member.frozen.merge(TEA, amount, BigDecimal::add);
        Batch batch = new Batch();
        batch.id = store.nextId();
        batch.type = type;
        batch.amount = amount;
        batch.balance = amount;
        batch.createdAt = System.currentTimeMillis();
        if ("1".equals(type)) {
            JsonObject ranking = section.getAsJsonObject("ranking");
            batch.lockDays = ranking.get("lockDays").getAsInt();
            batch.reward = amount.multiply(ranking.get("rate").getAsBigDecimal()).stripTrailingZeros();
        } else {
            batch.overdueAt = batch.createdAt + section.get("taskDays").getAsInt() * DAY;
        }
        member.batches.add(batch);
        return batch;
    }

    /**
     * Brings the member's batches up to now, before any of the member's requests: each lock-up releases the days passed (and its reward
     * after the last), and each completion of the invite task unlocks its reward from the live
     * task batches, oldest first.
     */
    private void settle(Member member) {
        long now = System.currentTimeMillis();
        for (Batch batch : member.batches) {
            if (!"1".equals(batch.type)) {
                continue;
            }
            long days = Math.min((now - batch.createdAt) / DAY, batch.lockDays);
            while (batch.releasedDays < days) {
                batch.releasedDays++;
                long at = batch.createdAt + batch.releasedDays * DAY;
                boolean last = batch.releasedDays == batch.lockDays;
                release(member, batch, last ? batch.balance
                        : batch.amount.divide(BigDecimal.valueOf(batch.lockDays), 8, RoundingMode.DOWN), "锁仓解锁", at);
                if (last && batch.reward.signum() > 0) {
                    member.add(TEA, batch.reward);
                    batch.unlocks.add(0, map("type", "锁仓奖励", "balance", batch.reward, "createdAt", Store.time(at)));
                }
            }
        }
        JsonObject task = inviteTask();
        Account account = account(member);
        int done = inviteCount(member) / task.get("targetNum").getAsInt();
        while (account.inviteRewards < done) {
            account.inviteRewards++;
            BigDecimal left = task.get("rewardNum").getAsBigDecimal();
            for (Batch batch : member.batches) {
                if ("active".equals(state(batch)) && "0".equals(batch.type) && left.signum() > 0) {
                    BigDecimal part = left.min(batch.balance);
                    release(member, batch, part, "邀请任务解冻", now);
                    left = left.subtract(part);
                }
            }
        }
    }

    private static void release(Member member, Batch batch, BigDecimal amount, String type, long at) {
        batch.balance = batch.balance.subtract(amount);
        member.frozen.merge(TEA, amount.negate(), BigDecimal::add);
        member.add(TEA, amount);
        batch.unlocks.add(0, map("type", type, "balance", amount, "createdAt", Store.time(at)));
    }

    /** Invited members since the first task batch (none before one exists). */
    private int inviteCount(Member member) {
        for (Batch batch : member.batches) {
            if ("0".equals(batch.type)) {
                return invitees(member, Store.time(batch.createdAt)).size();
            }
        }
        return 0;
    }

    /** "finish" once all is unlocked, "due" once a task batch has expired, else "active". */
    private static String state(Batch batch) {
        if (batch.balance.signum() == 0) {
            return "finish";
        }
        return "0".equals(batch.type) && System.currentTimeMillis() > batch.overdueAt ? "due" : "active";
    }

    private Answer tasks(Request r) {
        Member member = r.member();
        BigDecimal amount = ZERO;
        BigDecimal balance = ZERO;
        for (Batch batch : member.batches) {
            if ("0".equals(batch.type)) {
                amount = amount.add(batch.amount);
                balance = balance.add(batch.balance);
            }
        }
        JsonObject task = inviteTask().deepCopy();
        int target = task.get("targetNum").getAsInt();
        int count = inviteCount(member);
        task.addProperty("currentNum", String.valueOf(count % target));
        task.addProperty("finishNum", String.valueOf(count / target));
        task.addProperty("state", balance.signum() == 0 && amount.signum() > 0 ? "finish" : "unfinished");
        return Answer.ok(map("frozenBalance", MemberApi.plain(balance), "frozenAmount", MemberApi.plain(amount), "coinUnit", TEA,
                "list", Collections.singletonList(task)));
    }

    /** The invite task while a task batch is live; an empty task (nothing activated) otherwise. */
    private Answer currentTask(Request r) {
        Member member = r.member();
        for (Batch batch : member.batches) {
            if ("0".equals(batch.type) && "active".equals(state(batch))) {
                JsonObject task = inviteTask();
                int target = task.get("targetNum").getAsInt();
                return Answer.ok(map("name", task.get("name").getAsString(), "remark", task.get("remark").getAsString(),
                        "targetValue", String.valueOf(target), "currentValue", String.valueOf(inviteCount(member) % target)));
            }
        }
        return Answer.ok(new LinkedHashMap<>());
    }

    private Answer batches(Request r) {
        Member member = r.member();
        BigDecimal inBatches = ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Batch batch : member.batches) {
            inBatches = inBatches.add(batch.balance);
            list.add(0, batch(batch));
        }
        BigDecimal frozen = member.frozen.getOrDefault(TEA, ZERO);
        return Answer.ok(map("frozenBalanceTotal", MemberApi.plain(frozen), "valuation", MemberApi.plain(frozen.multiply(price())),
                "withdrawFrozenTotal", MemberApi.plain(frozen.subtract(inBatches).max(ZERO)), "list", list));
    }

    private Map<String, Object> batch(Batch batch) {
        boolean lock = "1".equals(batch.type);
        return map("id", batch.id, "name", lock ? "锁仓TEA" : "任务冻结TEA", "type", batch.type, "coinUnit", TEA,
                "frozenAmount", MemberApi.plain(batch.amount), "frozenBalance", MemberApi.plain(batch.balance), "createdAt", Store.time(batch.createdAt),
                "overdueAt", Store.time(lock ? batch.createdAt + batch.lockDays * DAY : batch.overdueAt),
                "lockDay", String.valueOf(batch.lockDays - batch.releasedDays), "state", state(batch),
                "renewTotal", MemberApi.plain(batch.renewTotal), "renewCoinUnit", batch.renewCoinUnit,
                "rewardTotal", lock ? MemberApi.plain(batch.reward) : "", "rewardCoinName", TEA,
                "unlockAmountTotal", MemberApi.plain(batch.amount.multiply(price())), "unlockAmountBalance", MemberApi.plain(batch.balance.multiply(price())));
    }

    /** The live task batch that expires first, when that is within warnDays; no data otherwise. */
    private Answer renewWarn(Request r) {
        Member member = r.member();
        Batch first = null;
        for (Batch batch : member.batches) {
            if ("0".equals(batch.type) && "active".equals(state(batch)) && (first == null || batch.overdueAt < first.overdueAt)) {
                first = batch;
            }
        }
        if (first == null || first.overdueAt - System.currentTimeMillis() > section(store).get("warnDays").getAsInt() * DAY) {
            return Answer.ok(null);
        }
        return Answer.ok(map("id", String.valueOf(first.id), "name", "任务冻结TEA", "frozenBalance", MemberApi.plain(first.balance),
                "frozenAmount", MemberApi.plain(first.amount), "coinUnit", TEA, "overdueAt", Store.time(first.overdueAt), "state", state(first),
                "renewAmount", MemberApi.plain(first.renewTotal), "renewCoinUnit", first.renewCoinUnit));
    }

    /** Pays the type's renewMoney for each frozen TEA (rounded up to 2 places) and extends the batch. */
    private Answer renew(Request r) {
        Member member = r.member();
        Batch batch = batch(member, r.param("id"));
        if (!"0".equals(batch.type) || !"active".equals(state(batch))) {
            throw new Refusal("该批次不可续期");
        }
        JsonObject type = null;
        for (JsonElement element : section(store).getAsJsonArray("renewTypes")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(r.param("renewTypeId"))) {
                type = element.getAsJsonObject();
            }
        }
        if (type == null) {
            throw new Refusal("续期方式不存在");
        }
        member.checkPayPassword(r.param("password"));
        BigDecimal cost = batch.balance.multiply(type.get("renewMoney").getAsBigDecimal()).setScale(2, RoundingMode.UP);
        String coin = type.get("renewCoinUnit").getAsString();
        member.add(coin, cost.negate());
        batch.overdueAt += type.get("days").getAsInt() * DAY;
        batch.renewTotal = batch.renewTotal.add(cost);
        batch.renewCoinUnit = coin;
        return Answer.ok("续期成功", null);
    }

    private Answer unlockDetail(Request r) {
        Member member = r.member();
        Batch batch = batch(member, r.param("id"));
        return Answer.ok(map("items", page(batch.unlocks, Math.max(r.intParam("pageNum", 1), 1), r.intParam("pageSize", 20))));
    }

    /** The frozen TEA in all, and by cause: lock-ups, task batches and the rest (withdrawals). */
    private Answer frozenDetail(Request r) {
        Member member = r.member();
        BigDecimal lock = ZERO;
        BigDecimal task = ZERO;
        for (Batch batch : member.batches) {
            if ("1".equals(batch.type)) {
                lock = lock.add(batch.balance);
            } else {
                task = task.add(batch.balance);
            }
        }
        BigDecimal frozen = member.frozen.getOrDefault(TEA, ZERO);
        return Answer.ok(map("frozenBalance", MemberApi.plain(frozen), "frozenDetails",
                map("锁仓冻结", MemberApi.plain(lock), "任务冻结", MemberApi.plain(task), "提币冻结", MemberApi.plain(frozen.subtract(lock).subtract(task).max(ZERO)))));
    }

    private static Batch batch(Member member, String id) {
        for (Batch batch : member.batches) {
            if (String.valueOf(batch.id).equals(id)) {
                return batch;
            }
        }
        throw new Refusal("批次不存在");
    }

    // Ranking: members by the TEA they locked up during the activity.

    private Answer lockUp(Request r) {
        Member member = r.member();
        JsonObject ranking = ranking();
        if (System.currentTimeMillis() > millis(ranking.get("endTime").getAsString())) {
            throw new Refusal("活动已结束");
        }
        if (!TEA.equals(r.param("coinUnit"))) {
            throw new Refusal("仅支持冻结TEA");
        }
        BigDecimal amount = amount(r);
        if (amount.compareTo(ranking.get("min").getAsBigDecimal()) < 0) {
            throw new Refusal("最少冻结" + ranking.get("min").getAsString());
        }
        member.checkPayPassword(r.param("password"));
        freeze(store, member, "1", amount);
        danmu.add(0, map("icon", member.icon, "messages", member.nickname + " 锁仓了" + MemberApi.plain(amount) + TEA));
        if (danmu.size() > 20) {
            danmu.remove(20);
        }
        return Answer.ok("冻结成功", null);
    }

    private Answer summary(Request r) {
        r.member();
        BigDecimal sum = ZERO;
        List<Member> ranked = ranked();
        for (Member member : ranked) {
            sum = sum.add(lockTotal(member));
        }
        return Answer.ok(map("count", String.valueOf(ranked.size()), "sumTotal", MemberApi.plain(sum), "endTime", ranking().get("endTime").getAsString()));
    }

    private Answer ranking(Request r) {
        r.member();
        List<Member> ranked = ranked();
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            List<Map<String, Object>> titles = new ArrayList<>();
            for (JsonElement title : ranking().getAsJsonArray("titles")) {
                JsonObject t = title.getAsJsonObject();
                if (i < t.get("maxRank").getAsInt()) {
                    titles.add(map("titleType", t.get("titleType").getAsInt(), "description", t.get("description").getAsString()));
                }
            }
            Member member = ranked.get(i);
            items.add(map("member", map("nickname", member.nickname, "icon", member.icon), "total", lockTotal(member),
                    "taskTitleRecords", titles));
        }
        return Answer.ok(map("items", page(items, Math.max(r.intParam("pageNum", 1), 1), r.intParam("pageSize", 20))));
    }

    private Answer myRanking(Request r) {
        Member member = r.member();
        int rank = ranked().indexOf(member);
        return Answer.ok(map("nickName", member.nickname, "icon", member.icon,
                "rank", rank < 0 ? "未上榜" : String.valueOf(rank + 1), "lockTotal", MemberApi.plain(lockTotal(member))));
    }

    /** Members who locked up any TEA, most first; on a tie, who registered first. */
    private List<Member> ranked() {
        List<Member> ranked = new ArrayList<>();
        for (Member member : store.members.values()) {
            if (lockTotal(member).signum() > 0) {
                ranked.add(member);
            }
        }
        ranked.sort(Comparator.comparing(this::lockTotal).reversed());
        return ranked;
    }

    private BigDecimal lockTotal(Member member) {
        BigDecimal total = ZERO;
        for (Batch batch : member.batches) {
            if ("1".equals(batch.type)) {
                total = total.add(batch.amount);
            }
        }
        return total;
    }

    // Helpers

    /** What the catalogue (or the activity) says, to a signed-in member. */
    private static Answer seed(Request r, Object data) {
        r.member();
        return Answer.ok(data);
    }

    private Account account(Member member) {
        return accounts.computeIfAbsent(member.id, id -> new Account());
    }

    private static JsonObject section(Store store) {
        return store.seed.getAsJsonObject("points");
    }

    private JsonObject ranking() {
        return section(store).getAsJsonObject("ranking");
    }

    private JsonObject inviteTask() {
        return section(store).getAsJsonArray("tasks").get(0).getAsJsonObject();
    }

    /** What one TEA is worth in CNY (the seed coin's cnyRate). */
    private BigDecimal price() {
        for (JsonElement coin : store.list("coins")) {
            if (TEA.equals(coin.getAsJsonObject().get("unit").getAsString())) {
                return coin.getAsJsonObject().get("cnyRate").getAsBigDecimal();
            }
        }
        return ZERO;
    }

    /** The request's "amount", a positive number. */
    private static BigDecimal amount(Request r) {
        try {
            BigDecimal amount = new BigDecimal(r.require("amount", "请输入数量"));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal("请输入正确的数量");
    }

    static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.min((pageNum - 1) * pageSize, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
