package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: financial products and tea loans (the seed's "financialItems" and
 * "loanItems"), buying them with the pay password, the member's orders and the loan income.
 * Buying moves the amount from the balance to the frozen balance; when the term ends it comes back
 * with the income.
 */
class FinanceApi {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Store store;
    /** Every order, newest first. */
    private final List<Order> orders = new ArrayList<>();

    /** An order as FinancialOrderBean.ListBean and LoanBean.ListBean read it. */
    static class Order {
        long orderNo;
        int itemId;
        String itemName;
        String coinName;
        double yield;
        int frozenDays;
        BigDecimal coinNum;
        /** The whole term's income, paid with the coins when the term ends. */
        BigDecimal expectIncome;
        /** The income paid: nothing until the term ends, then expectIncome. */
        BigDecimal realIncome = BigDecimal.ZERO;
        String createTime;
        /** When the term ends. */
        String planRevenueTime;
        /** 0 bought, 2 earning interest (loans), 1 done. */
        int orderState;
        transient long memberId;
        transient boolean loan;
        /** When a loan starts earning interest (carryInterestNum days after buying). */
        transient String interestTime;
    }

    FinanceApi(BackendServer server) {
        store = server.store();
        server.route("POST", "/uc/financial-item/page-query", r -> items(r, "financialItems"));
        server.route("GET", "/uc/financial-item/find-all", r -> all(r, "financialItems"));
        server.route("POST", "/uc/financial-item", this::buyFinancial);
        server.route("POST", "/uc/financial-item/order/page-query", this::financialOrders);
        server.route("POST", "/uc/tea-item/page-query", r -> items(r, "loanItems"));
        server.route("GET", "/uc/tea-item", r -> all(r, "loanItems"));
        server.route("POST", "/uc/tea-item", this::buyLoan);
        server.route("POST", "/uc/tea-item/order/page-query", this::loanOrders);
        server.route("GET", "/uc/tea-item/order-income", this::income);
    }

    private Answer items(Request r, String section) {
        r.member();
        return Answer.page(store.list(section), r);
    }

    private Answer all(Request r, String section) {
        r.member();
        return Answer.ok(store.list(section));
    }

    // Buying

    private Answer buyFinancial(Request r) {
        Member member = r.member();
        JsonObject item = item("financialItems", r.param("itemId"));
        member.checkPayPassword(r.param("password"));
        BigDecimal amount = amount(r, item);
        if (amount.compareTo(item.get("number").getAsBigDecimal()) > 0) {
            throw new Refusal("剩余份数不足");
        }
        lock(member, item, amount);
        item.addProperty("locked", item.get("locked").getAsBigDecimal().add(amount));
        item.addProperty("number", item.get("number").getAsBigDecimal().subtract(amount));
        orders.add(0, order(member, item, amount, false));
        return Answer.ok("购买成功", null);
    }

    private Answer buyLoan(Request r) {
        Member member = r.member();
        JsonObject item = item("loanItems", r.param("itemId"));
        String now = Store.now();
        if (now.compareTo(item.get("startTime").getAsString()) < 0) {
            throw new Refusal("产品尚未开始认购");
        }
        if (now.compareTo(item.get("endTime").getAsString()) > 0) {
            throw new Refusal("产品已结束认购");
        }
        member.checkPayPassword(r.param("password"));
        BigDecimal amount = amount(r, item);
        if (amount.compareTo(item.get("oddNum").getAsBigDecimal()) > 0) {
            throw new Refusal("剩余份数不足");
        }
        BigDecimal bought = amount;
        for (Order order : orders(member, true)) {
            if (order.itemId == item.get("id").getAsInt()) {
                bought = bought.add(order.coinNum);
            }
        }
        if (bought.compareTo(item.get("quota").getAsBigDecimal()) > 0) {
            throw new Refusal("超出限购数量");
        }
        lock(member, item, amount);
        item.addProperty("oddNum", item.get("oddNum").getAsBigDecimal().subtract(amount));
        orders.add(0, order(member, item, amount, true));
        return Answer.ok("购买成功", null);
    }

    private JsonObject item(String section, String id) {
        JsonObject item = id == null ? null : MemberApi.find(store.list(section), id);
        if (item == null) {
            throw new Refusal("产品不存在");
        }
        return item;
    }

    private static BigDecimal amount(Request r, JsonObject item) {
        BigDecimal amount = new BigDecimal(r.require("amount", "请输入购买数量"));
        if (amount.compareTo(item.get("coinMinnum").getAsBigDecimal()) < 0) {
            throw new Refusal("最小订购量为" + item.get("coinMinnum").getAsString());
        }
        return amount;
    }

    private static void lock(Member member, JsonObject item, BigDecimal amount) {
        String coin = item.get("coinName").getAsString();
        member.add(coin, amount.negate());
        member.frozen.merge(coin, amount, BigDecimal::add);
    }

    private Order order(Member member, JsonObject item, BigDecimal amount, boolean loan) {
        Order order = new Order();
        long now = System.currentTimeMillis();
        order.orderNo = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%06d", store.nextId()));
        order.memberId = member.id;
        order.loan = loan;
        order.itemId = item.get("id").getAsInt();
        order.itemName = item.get("itemName").getAsString();
        order.coinName = item.get("coinName").getAsString();
        order.yield = item.get("yield").getAsDouble();
        order.frozenDays = item.get("deadline").getAsInt();
        order.coinNum = amount;
        // yield is a yearly percentage.
        order.expectIncome = amount.multiply(item.get("yield").getAsBigDecimal()).multiply(BigDecimal.valueOf(order.frozenDays))
                .divide(BigDecimal.valueOf(36500), 4, RoundingMode.DOWN);
        double carry = loan ? item.get("carryInterestNum").getAsDouble() : 0;
        order.createTime = Store.time(now);
        order.interestTime = Store.time(now + (long) (carry * DAY));
        order.planRevenueTime = Store.time(now + (long) ((carry + order.frozenDays) * DAY));
        return order;
    }

    // Orders

    /**
     * The member's orders of one kind, brought up to now first: a loan earns interest from its
     * interestTime (state 2), and at planRevenueTime the coins come back with the income (state 1).
     */
    private List<Order> orders(Member member, boolean loan) {
        String now = Store.now();
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.memberId != member.id || order.loan != loan) {
                continue;
            }
            if (order.orderState != 1 && now.compareTo(order.planRevenueTime) >= 0) {
                member.frozen.merge(order.coinName, order.coinNum.negate(), BigDecimal::add);
                order.realIncome = order.expectIncome;
                member.add(order.coinName, order.coinNum.add(order.realIncome));
                order.orderState = 1;
            } else if (order.orderState == 0 && loan && now.compareTo(order.interestTime) >= 0) {
                order.orderState = 2;
            }
            mine.add(order);
        }
        return mine;
    }

    /** Filtered by itemId and the dates. */
    private Answer financialOrders(Request r) {
        String itemId = r.param("itemId");
        List<Order> found = new ArrayList<>();
        for (Order order : orders(r.member(), false)) {
            if ((itemId == null || itemId.equals(String.valueOf(order.itemId))) && inDates(order, r)) {
                found.add(order);
            }
        }
        return Answer.page(found, r);
    }

    /** Filtered by itemName, the dates and the states in "status" (none means all). */
    private Answer loanOrders(Request r) {
        JsonArray status = r.json == null || !r.json.has("status") ? new JsonArray() : r.json.getAsJsonArray("status");
        String itemName = r.param("itemName");
        List<Order> found = new ArrayList<>();
        for (Order order : orders(r.member(), true)) {
            boolean inStatus = status.size() == 0;
            for (JsonElement state : status) {
                inStatus |= state.getAsInt() == order.orderState;
            }
            if ((itemName == null || itemName.equals(order.itemName)) && inDates(order, r) && inStatus) {
                found.add(order);
            }
        }
        return Answer.page(found, r);
    }

    /** A date filter is "yyyy-MM-dd", both ends included; an empty one is no filter. */
    private static boolean inDates(Order order, Request r) {
        String day = order.createTime.substring(0, 10);
        String start = r.param("startTime");
        String end = r.param("endTime");
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** status 0: the coins of the loans still held; status 1: the income of the loans done. */
    private Answer income(Request r) {
        boolean done = "1".equals(r.param("status"));
        BigDecimal total = BigDecimal.ZERO;
        for (Order order : orders(r.member(), true)) {
            if (done && order.orderState == 1) {
                total = total.add(order.realIncome);
            } else if (!done && order.orderState != 1) {
                total = total.add(order.coinNum);
            }
        }
        return Answer.ok(MemberApi.plain(total));
    }
}
