/*
 * Wallet requests on the backend server go to handlers here, which check a request against the
 * seed's coins and exchange pairs and then change the member's balances. Each balance move also
 * puts a Record at the front of the member's Wallet. Wallets are kept in memory by member id and
 * made on first use. Nothing here settles the way a live service would: a withdrawal keeps status
 * 0 with no deal time or transaction number. Coins arrive only through deposit, at an address that
 * createAddress gave out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the backend stand-in: the wallet. Coins (the seed's "coins"), their CNY value, recharge
 * addresses, deposits, withdrawals, transfers between members, the fast exchange of the seed's
 * "exchangePairs" and the records of every balance move made here (kinds from the seed's
 * "transactionTypes"). The chain is not rebuilt: {@link #deposit} is what arrives at an address.
 */
public class WalletApi {
    static final int DEPOSIT = 0;
    static final int WITHDRAW = 1;
    static final int EXCHANGE = 2;
    static final int POINTS_EXCHANGE = 3;
    static final int TRANSFER = 4;
    static final String POINTS = "WPOINTS";

    /** A balance move as CoinAssetRecordBean.ListBean reads it. */
    static class Record {
        transient int type;
        String transactionType;
        String coinUnit;
        BigDecimal balance;
        BigDecimal frozenBalance = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        String adversePhone;
        String createTime = Store.now();
    }

    /** As WithdrawBean.ListBean reads it; status 0 is under review (no operator handles it here). */
    static class Withdrawal {
        String coinId;
        int status;
        String address;
        BigDecimal totalAmount;
        BigDecimal arrivedAmount;
        BigDecimal fee;
        String transactionNumber;
        String createTime = Store.now();
        String dealTime;
    }

    /** As DepositBean.ListBean reads it. */
    static class Deposit {
        String unit;
        BigDecimal amount;
        String txid;
        String createTime = Store.now();
    }

    /** As FastExchangeRecordBean.ListBean reads it. */
    static class Exchange {
        String dealCoinName;
        String closeCoinName;
        String price;
        BigDecimal account;
        BigDecimal frozenBalance = BigDecimal.ZERO;
        String createTime = Store.now();
    }

    /** What the wallet keeps for one member, newest first. */
    private static class Wallet {
        final Map<String, String> addresses = new HashMap<>();
        final List<Record> records = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Deposit> deposits = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
    }

    private final Store store;
    private final Map<Long, Wallet> wallets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    WalletApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/uc/member/sum", this::assetSum);
        server.route("GET", "/uc/coin", this::coins);
        server.route("GET", "/uc/asset/address", this::address);
        server.route("PATCH", "/uc/asset/reset-address", this::createAddress);
        server.route("GET", "/uc/withdraw/coin/{unit}", this::withdrawInfo);
        server.route("POST", "/uc/withdraw", this::withdraw);
        server.route("GET", "/uc/withdraw", r -> Answer.page(ofCoin(wallet(r.member()).withdrawals, w -> w.coinId, r), r));
        server.route("GET", "/uc/withdraw/deposit", r -> Answer.page(ofCoin(wallet(r.member()).deposits, d -> d.unit, r), r));
        server.route("POST", "/uc/transfer/transfer", this::transfer);
        server.route("POST", "/uc/member-transaction", this::records);
        server.route("GET", "/uc/member-transaction/transaction-type", r -> seedList(r, "transactionTypes"));
        server.route("GET", "/uc/exchange/exchange-setting", r -> seedList(r, "exchangePairs"));
        server.route("GET", "/uc/exchange/exchange-limit", this::exchangeLimit);
        server.route("POST", "/uc/exchange/rate", r -> Answer.ok(pair(r, "fromAccount", "toAccount").get("rate").getAsString()));
        server.route("GET", "/uc/exchange/setting", this::exchangeSetting);
        server.route("POST", "/uc/exchange/points-cash", this::exchange);
        server.route("POST", "/uc/exchange/flash-cash", this::exchange);
        server.route("POST", "/uc/member-transaction/flash-against", this::exchanges);
    }

    /**
     * The chain's part: amount arrives at a recharge address that this stand-in gave out. The
     * owner's balance of the coin rises and the deposit is listed. Refuses an unknown address.
     */
    public void deposit(String address, BigDecimal amount) {
        synchronized (store) {
            for (Map.Entry<Long, Wallet> wallet : wallets.entrySet()) {
                for (Map.Entry<String, String> entry : wallet.getValue().addresses.entrySet()) {
                    if (entry.getValue().equals(address)) {
                        String unit = coin("name", entry.getKey()).get("unit").getAsString();
                        store.memberById(wallet.getKey()).add(unit, amount);
                        Deposit deposit = new Deposit();
                        deposit.unit = unit;
                        deposit.amount = amount;
                        // The txid is 64 random hex digits, not the hash of any real transaction.
                        deposit.txid = "0x" + hex(64);
                        wallet.getValue().deposits.add(0, deposit);
                        record(wallet.getValue(), DEPOSIT, unit, amount);
                        return;
                    }
                }
            }
            throw new Refusal("地址不存在");
        }
    }

    // Coins and their value

    /** The CNY value of the member's coins (usable and frozen), of one coin with coinUnit. */
    private Answer assetSum(Request r) {
        Member member = r.member();
        String only = r.param("coinUnit");
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> balance : member.balances.entrySet()) {
            String unit = balance.getKey();
            if (only == null || only.equals(unit)) {
                BigDecimal all = balance.getValue().add(member.frozen.getOrDefault(unit, BigDecimal.ZERO));
                sum = sum.add(all.multiply(coin("unit", unit).get("cnyRate").getAsBigDecimal()));
            }
        }
        return Answer.ok(sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The coins whose canRecharge, canWithdraw and canTransfer are as asked (unasked: any). */
    private Answer coins(Request r) {
        r.member();
        JsonArray coins = new JsonArray();
        for (JsonElement coin : store.list("coins")) {
            boolean match = true;
            for (String flag : new String[]{"canRecharge", "canWithdraw", "canTransfer"}) {
                if (r.param(flag) != null && coin.getAsJsonObject().get(flag).getAsInt() != r.intParam(flag, 0)) {
                    match = false;
                }
            }
            if (match) {
                coins.add(coin);
            }
        }
        return Answer.ok(coins);
    }

    /** The first seed coin whose field (unit or name) is the value; refuses an unknown one. */
    private JsonObject coin(String field, String value) {
        for (JsonElement coin : store.list("coins")) {
            if (coin.getAsJsonObject().get(field).getAsString().equals(value)) {
                return coin.getAsJsonObject();
            }
        }
        throw new Refusal("币种不存在");
    }

    // Recharge addresses: one per member and coin name (a chain of the coin), made on request.

    private JsonObject rechargeCoin(Request r) {
        JsonObject coin = coin("name", r.require("coinName", "请选择币种"));
        if (coin.get("canRecharge").getAsInt() != 1) {
            throw new Refusal("该币种暂不支持充币");
        }
        return coin;
    }

    private Answer address(Request r) {
        Wallet wallet = wallet(r.member());
        JsonObject coin = rechargeCoin(r);
        Map<String, String> address = new HashMap<>();
        address.put("address", wallet.addresses.get(coin.get("name").getAsString()));
        return Answer.ok(address);
    }

    private Answer createAddress(Request r) {
        Wallet wallet = wallet(r.member());
        JsonObject coin = rechargeCoin(r);
        // The address is 40 random hex digits, made once per coin name; putIfAbsent keeps the
        // first one on a second call, so a reset never changes it.
        wallet.addresses.putIfAbsent(coin.get("name").getAsString(), "0x" + hex(40));
        return Answer.ok("地址已生成", null);
    }

    // Withdraw

    private Answer withdrawInfo(Request r) {
        r.member();
        JsonObject coin = coin("unit", r.param("unit"));
        if (coin.get("canWithdraw").getAsInt() != 1) {
            throw new Refusal("该币种暂不支持提币");
        }
        return Answer.ok(coin);
    }

    /**
     * Takes the amount from the balance; the coin's fee comes out of it, the rest is what arrives
     * at the address.
     */
    private Answer withdraw(Request r) {
        Member member = r.member();
        JsonObject coin = coin("unit", r.require("unit", "请选择币种"));
        if (coin.get("canWithdraw").getAsInt() != 1) {
            throw new Refusal("该币种暂不支持提币");
        }
        String address = r.require("address", "请输入提币地址");
        BigDecimal amount = amount(r);
        if (amount.compareTo(coin.get("minWithdrawAmount").getAsBigDecimal()) < 0) {
            throw new Refusal("提币数量不能小于最小提币量");
        }
        if (amount.compareTo(coin.get("maxWithdrawAmount").getAsBigDecimal()) > 0) {
            throw new Refusal("提币数量不能大于单笔最大提币量");
        }
        String unit = coin.get("unit").getAsString();
        checkPay(member, unit, amount, r.param("payPassword"), "withdraw", r.param("code"));
        member.add(unit, amount.negate());
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.coinId = unit;
        withdrawal.address = address;
        withdrawal.totalAmount = amount;
        // The fee is always the coin's maxTxFee, whatever the amount withdrawn.
        withdrawal.fee = coin.get("maxTxFee").getAsBigDecimal();
        withdrawal.arrivedAmount = amount.subtract(withdrawal.fee);
        Wallet wallet = wallet(member);
        wallet.withdrawals.add(0, withdrawal);
        record(wallet, WITHDRAW, unit, amount.negate()).fee = withdrawal.fee;
        return Answer.ok("提币申请已提交", null);
    }

    /**
     * The checks before coins leave the balance: enough balance and the pay password first, the
     * SMS code (used up when it matches) last.
     */
    private void checkPay(Member member, String unit, BigDecimal amount, String payPassword, String smsKind, String code) {
        if (member.balance(unit).compareTo(amount) < 0) {
            throw new Refusal("余额不足");
        }
        member.checkPayPassword(payPassword);
        if (!store.checkSms(smsKind, member.phone, code)) {
            throw new Refusal("验证码错误");
        }
    }

    // Transfer to another member, named by phone

    private Answer transfer(Request r) {
        Member member = r.member();
        Member payee = store.member(r.require("account", "请输入收款账号"));
        if (payee == null) {
            throw new Refusal("收款账号不存在");
        }
        if (payee == member) {
            throw new Refusal("不能转账给自己");
        }
        JsonObject coin = coin("unit", r.require("coinName", "请选择币种"));
        if (coin.get("canTransfer").getAsInt() != 1) {
            throw new Refusal("该币种暂不支持转账");
        }
        String unit = coin.get("unit").getAsString();
        BigDecimal amount = amount(r);
        checkPay(member, unit, amount, r.param("payPwd"), "transfer", r.param("code"));
        member.add(unit, amount.negate());
        payee.add(unit, amount);
        record(wallet(member), TRANSFER, unit, amount.negate()).adversePhone = payee.phone;
        record(wallet(payee), TRANSFER, unit, amount).adversePhone = member.phone;
        return Answer.ok("转账成功", null);
    }

    // Records

    /** The member's records, newest first, of coinUnit (empty: all), transactionType, year-month. */
    private Answer records(Request r) {
        String coin = r.param("coinUnit");
        int type = r.intParam("transactionType", -1);
        String month = r.param("year") == null ? "" : String.format("%s-%02d", r.param("year"), r.intParam("month", 0));
        List<Record> records = new ArrayList<>();
        for (Record record : wallet(r.member()).records) {
            if ((coin == null || coin.isEmpty() || coin.equals(record.coinUnit)) && (type < 0 || type == record.type)
                    && record.createTime.startsWith(month)) {
                records.add(record);
            }
        }
        return Answer.page(records, r);
    }

    private Record record(Wallet wallet, int type, String unit, BigDecimal balance) {
        Record record = new Record();
        record.type = type;
        for (JsonElement kind : store.list("transactionTypes")) {
            if (kind.getAsJsonObject().get("key").getAsInt() == type) {
                record.transactionType = kind.getAsJsonObject().get("value").getAsString();
            }
        }
        record.coinUnit = unit;
        record.balance = balance;
        wallet.records.add(0, record);
        return record;
    }

    // Fast exchange

    /** The seed pair exchanging the request's deal coin into its close coin; refuses others. */
    private JsonObject pair(Request r, String deal, String close) {
        r.member();
        for (JsonElement pair : store.list("exchangePairs")) {
            JsonObject object = pair.getAsJsonObject();
            if (object.get("dealCoinName").getAsString().equals(r.param(deal))
                    && object.get("closeCoinName").getAsString().equals(r.param(close))) {
                return object;
            }
        }
        throw new Refusal("不支持该兑换");
    }

    private Answer exchangeSetting(Request r) {
        JsonObject pair = pair(r, "dealCoinName", "closeCoinName");
        Map<String, String> setting = new HashMap<>();
        for (String field : new String[]{"exchangeMin", "exchangeMax", "fee"}) {
            setting.put(field, pair.get(field).getAsString());
        }
        List<Map<String, String>> settings = new ArrayList<>();
        settings.add(setting);
        return Answer.ok(settings);
    }

    /** How much of the pair's daily limit the member has exchanged today. */
    private Answer exchangeLimit(Request r) {
        JsonObject pair = pair(r, "dealCoinName", "closeCoinName");
        Map<String, String> limit = new HashMap<>();
        limit.put("amount", MemberApi.plain(usedToday(wallet(r.member()), pair)));
        limit.put("limitDay", pair.get("limitDay").getAsString());
        return Answer.ok(limit);
    }

    private BigDecimal usedToday(Wallet wallet, JsonObject pair) {
        String today = Store.now().substring(0, 10);
        BigDecimal used = BigDecimal.ZERO;
        for (Exchange exchange : wallet.exchanges) {
            if (exchange.dealCoinName.equals(pair.get("dealCoinName").getAsString())
                    && exchange.closeCoinName.equals(pair.get("closeCoinName").getAsString())
                    && exchange.createTime.startsWith(today)) {
                used = used.add(exchange.account);
            }
        }
        return used;
    }

    /**
     * Exchanges amount of fromAccount into toAccount at the pair's rate, less its fee (a
     * percentage). TEA got for points goes into a frozen task batch that the tasks unlock.
     */
    private Answer exchange(Request r) {
        Member member = r.member();
        JsonObject pair = pair(r, "fromAccount", "toAccount");
        BigDecimal amount = amount(r);
        BigDecimal min = pair.get("exchangeMin").getAsBigDecimal();
        BigDecimal max = pair.get("exchangeMax").getAsBigDecimal();
        if (amount.compareTo(min) < 0) {
            throw new Refusal("最小兑换数量为" + MemberApi.plain(min));
        }
        if (max.signum() > 0 && amount.compareTo(max) > 0) {
            throw new Refusal("最大兑换数量为" + MemberApi.plain(max));
        }
        Wallet wallet = wallet(member);
        // The daily limit adds up the deal-coin amounts of this pair's exchanges whose createTime
        // starts with today's date, which is the date on this machine's clock.
        if (usedToday(wallet, pair).add(amount).compareTo(pair.get("limitDay").getAsBigDecimal()) > 0) {
            throw new Refusal("超出今日兑换限额");
        }
        String from = pair.get("dealCoinName").getAsString();
        String to = pair.get("closeCoinName").getAsString();
        if (member.balance(from).compareTo(amount) < 0) {
            throw new Refusal("余额不足");
        }
        member.checkPayPassword(r.param("password"));
        BigDecimal gross = amount.multiply(pair.get("rate").getAsBigDecimal());
        // The seed's fee is a percentage. With fee 0.5 the share is 0.995, so 100 at rate 2 gives
        // gross 200 and got 199.00000000, which is cut down to 8 decimals and stripped to 199. The
        // record's fee is then the difference, 1.
        BigDecimal share = BigDecimal.ONE.subtract(pair.get("fee").getAsBigDecimal().movePointLeft(2));
        BigDecimal got = gross.multiply(share).setScale(8, RoundingMode.DOWN).stripTrailingZeros();
        member.add(from, amount.negate());
        member.add(to, got);
        Exchange exchange = new Exchange();
        exchange.dealCoinName = from;
        exchange.closeCoinName = to;
        exchange.price = pair.get("rate").getAsString();
        exchange.account = amount;
        int type = POINTS.equals(from) || POINTS.equals(to) ? POINTS_EXCHANGE : EXCHANGE;
        record(wallet, type, from, amount.negate());
        Record in = record(wallet, type, to, got);
        in.fee = gross.subtract(got).stripTrailingZeros();
        if (POINTS.equals(from) && PointsApi.TEA.equals(to)) {
            // TEA bought with points is moved into a frozen batch by PointsApi.freeze, so the
            // incoming record shows zero usable and the whole amount as frozen.
            PointsApi.freeze(store, member, "0", got);
            exchange.frozenBalance = got;
            in.balance = BigDecimal.ZERO;
            in.frozenBalance = got;
        }
        wallet.exchanges.add(0, exchange);
        return Answer.ok("兑换成功", null);
    }

    private Answer exchanges(Request r) {
        List<Exchange> list = new ArrayList<>();
        for (Exchange exchange : wallet(r.member()).exchanges) {
            if (exchange.dealCoinName.equals(r.param("fromAccount")) && exchange.closeCoinName.equals(r.param("toAccount"))) {
                list.add(exchange);
            }
        }
        return Answer.page(list, r);
    }

    // Helpers

    private Wallet wallet(Member member) {
        return wallets.computeIfAbsent(member.id, id -> new Wallet());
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

    private Answer seedList(Request r, String section) {
        r.member();
        return Answer.ok(store.list(section));
    }

    /** The items of the request's coin (a unit), or all when it names none. */
    private static <T> List<T> ofCoin(List<T> items, Function<T, String> unit, Request r) {
        String coin = r.param("coin");
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (coin == null || coin.isEmpty() || coin.equals(unit.apply(item))) {
                list.add(item);
            }
        }
        return list;
    }

    private String hex(int digits) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            hex.append(Character.forDigit(random.nextInt(16), 16));
        }
        return hex.toString();
    }
}
