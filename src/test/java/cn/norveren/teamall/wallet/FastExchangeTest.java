/*
 * Checks the fast exchange screen and the exchange calls behind it: the rate, fee and limit on the
 * screen's header row, the server's refusals, points turned into frozen TEA, capping of typed
 * amounts and paging of exchange records. screen opens a pair directly from its two coin names.
 * exchange sends a request straight through RemoteDataSource and returns only the server's
 * message. Row 0 of the screen's list is the header, and records start at row 1.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.asset.FastExchangeActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.main.fragment.TwoFragment;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.bean.JsonBean;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FastExchangeTest extends WalletTestBase {

    /** The exchange screen of a pair, as the pair list opens it. */
    private static FastExchangeActivity screen(String deal, String close) {
        // Only the two coin names are filled in, which is all the screens opened here are given.
        FastExchangeSettingBean pair = new FastExchangeSettingBean();
        pair.setDealCoinName(deal);
        pair.setCloseCoinName(close);
        return open(FastExchangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastExchangeActivity.class).putExtra("exchangeBean", pair));
    }

    @Test
    public void exchangesTeaForUsdtFromThePairList() {
        Member member = member("TEA", "100");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tab_two);
        RecyclerView pairs = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoFragment) {
                pairs = fragment.getView().findViewById(R.id.rv_list);
            }
        }
        // The pair list holds three pairs, with TEA / USDT first.
        assertEquals(3, count(pairs));
        assertEquals("TEA / USDT", text(row(pairs, 0), R.id.tv_exchange_pair));
        row(pairs, 0).performClick();
        FastExchangeActivity exchange = next(main, FastExchangeActivity.class);

        RecyclerView list = exchange.findViewById(R.id.rv_list);
        View head = row(list, 0);
        assertEquals("可用余额：100", text(head, R.id.tv_balance_can_use));
        assertEquals("0.28", text(head, R.id.tv_account_to_rate));
        assertEquals("0.5%", text(head, R.id.tv_fee_rate));
        // Nothing has been exchanged yet, against a limit of 20000.
        assertEquals("0/20000", text(head, R.id.tv_limit));
        // 50 TEA at 0.28, less the 0.5% fee, typed on a phone that writes decimals with a comma.
        Locale locale = Locale.getDefault();
        // 50 × 0.28 = 14, and 14 × 0.995 = 13.93. The German locale writes decimals with a comma,
        // yet the result must still read 13.93, and finally restores the default locale whatever
        // happens.
        Locale.setDefault(Locale.GERMANY);
        try {
            type(exchange, R.id.et_exchange_from, "50");
            assertEquals("13.93", text(head, R.id.et_exchange_to));
        } finally {
            Locale.setDefault(locale);
        }
        click(exchange, R.id.tv_fast_exchange);
        payPassword(PAY);

        assertEquals("兑换成功", toast());
        assertBalance("50", member, "TEA");
        assertBalance("13.93", member, "USDT");
        head = row(list, 0);
        assertEquals("可用余额：50", text(head, R.id.tv_balance_can_use));
        assertEquals("50/20000", text(head, R.id.tv_limit));
        // count leaves out the header, so the one record sits at row 1.
        assertEquals(1, count(list));
        assertEquals("50.0", text(row(list, 1), R.id.tv_amount));
        assertEquals("0.28", text(row(list, 1), R.id.tv_price));
    }

    /**
     * points chooses the points call over the coin one. The bean takes the amount, the coin
     * received, then the coin given. Only the answer's message is returned, so success and refusal
     * are both compared as text.
     */
    private static String exchange(boolean points, String amount, String to, String from, String pass) {
        String json = StringUtils.buildJson(new JsonBean.FastExchangeJsonBean(amount, to, from, pass));
        return call(callback -> {
            if (points) {
                RemoteDataSource.getInstance().exchangePoint(json, callback);
            } else {
                RemoteDataSource.getInstance().exchangeCoin(json, callback);
            }
        }).getMessage();
    }

    @Test
    public void refusesBeyondTheLimitsOrBalanceAndFreezesTeaGotForPoints() {
        Member member = member("USDT", "7000", "WPOINTS", "1000");
        // 3000 USDT becomes TEA; until the points exchange, this is the only call here that
        // changes balances.
        assertEquals("兑换成功", exchange(false, "3000", "TEA", "USDT", PAY));
        assertEquals("最大兑换数量为3000", exchange(false, "3001", "TEA", "USDT", PAY));
        assertEquals("最小兑换数量为1", exchange(false, "0.5", "TEA", "USDT", PAY));
        // 3000 of the day's 5000 are used.
        assertEquals("超出今日兑换限额", exchange(false, "2001", "TEA", "USDT", PAY));
        assertEquals("资金密码错误", exchange(false, "100", "TEA", "USDT", "000000"));
        // ETH has no pair with USDT.
        assertEquals("不支持该兑换", exchange(false, "100", "ETH", "USDT", PAY));
        assertEquals("余额不足", exchange(true, "1001", "TEA", "WPOINTS", PAY));
        // 7000 - 3000 = 4000 USDT, and all 10447.5 TEA came from that one successful exchange.
        assertBalance("4000", member, "USDT");
        assertBalance("10447.5", member, "TEA");

        // 1000 points at 0.05 give 50 TEA, frozen in a task batch.
        assertEquals("兑换成功", exchange(true, "1000", "TEA", "WPOINTS", PAY));
        // The points are spent, but the TEA goes to frozen and is not added to the balance.
        assertBalance("0", member, "WPOINTS");
        assertBalance("10447.5", member, "TEA");
        synchronized (server.store()) {
            assertEquals(0, new BigDecimal("50").compareTo(member.frozen.get("TEA")));
        }
        RecyclerView list = screen("WPOINTS", "TEA").findViewById(R.id.rv_list);
        // Row 1 is the points exchange, with its frozen TEA shown beside it.
        assertEquals("1000.0", text(row(list, 1), R.id.tv_amount));
        assertEquals("冻结50.0", text(row(list, 1), R.id.tv_amount_frozen));
    }

    @Test
    public void capsTheAmountToTheBalanceToFourDecimalsAndTakesAMaximumOfZeroAsNone() {
        Member member = member("TEA", "12.345678");
        JsonObject pair = server.store().list("exchangePairs").get(0).getAsJsonObject();
        synchronized (server.store()) {
            // A maximum of 0 must act as no maximum, so the typed amount is bounded only by the
            // balance.
            pair.addProperty("exchangeMax", "0");
        }
        try {
            FastExchangeActivity exchange = screen("TEA", "USDT");
            type(exchange, R.id.et_exchange_from, "100");
            // 100 is cut to the 12.345678 balance and then to four decimals, truncated rather than
            // rounded: 12.3456.
            assertEquals("12.3456", text(exchange, R.id.et_exchange_from));
            click(exchange, R.id.tv_fast_exchange);
            payPassword(PAY);
            assertEquals("兑换成功", toast());
            // 12.345678 - 12.3456 = 0.000078 stays behind.
            assertBalance("0.000078", member, "TEA");
        } finally {
            synchronized (server.store()) {
                // Put back in finally, so a failure here still leaves the pair's maximum at 10000
                // for other tests.
                pair.addProperty("exchangeMax", "10000");
            }
        }
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() {
        member("TEA", "100");
        FastExchangeActivity exchange = screen("TEA", "USDT");
        EditText amount = exchange.findViewById(R.id.et_exchange_from);
        amount.setText(".");
        click(exchange, R.id.tv_fast_exchange);
        // "." gives no amount, so the exchange stops with the prompt to enter one.
        assertEquals("请输入兑换数量", toast());
        // A tap outside the focused field checks the amount against the bounds.
        row(exchange.findViewById(R.id.rv_list), 0);
        amount.requestFocus();
        shadowOf(exchange).setCurrentFocus(amount);
        exchange.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The check leaves the lone point as typed, without replacing or rejecting it.
        assertEquals(".", amount.getText().toString());
    }

    @Test
    public void aPageOfExchangesThatFailsIsAskedForAgain() {
        // 210 = 21 × 10, so the 21 exchanges use the whole balance and stay far below the 20000
        // limit.
        member("TEA", "210");
        for (int i = 0; i < 21; i++) {
            assertEquals("兑换成功", exchange(false, "10", "USDT", "TEA", PAY));
        }
        RecyclerView list = screen("TEA", "USDT").findViewById(R.id.rv_list);
        // 20 records fill the first page, and the 21st needs the second.
        assertEquals(20, count(list));
        assertEquals(21, failThenRetry(list));
    }
}
