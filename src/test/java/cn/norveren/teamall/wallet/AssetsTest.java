/*
 * Checks the assets tab, the coin detail screens and the record screens against balances and
 * records made through RemoteDataSource, in the form the app sends them. Balances come from
 * WalletTestBase's member. Records come from pay, exchange and withdraw calls, each guarded by an
 * SMS code from the server's store, and assertBalance reads the server side. Paging and a late
 * coin value answer go through the shared helpers failThenRetry and closeEarly.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.CoinWithdrawJsonBean;
import cn.norveren.teamall.jsonbean.PayJsonBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.ui.asset.AssetDetailActivity;
import cn.norveren.teamall.ui.asset.CoinDetailActivity;
import cn.norveren.teamall.ui.asset.ScoreDetailActivity;
import cn.norveren.teamall.ui.asset.TeaDetailActivity;
import cn.norveren.teamall.ui.asset.TeaRecordActivity;
import cn.norveren.teamall.ui.exchange.ExchangeRecordActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.main.fragment.ThreeFragment;
import cn.norveren.teamall.utils.StringUtils;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AssetsTest extends WalletTestBase {

    @Test
    public void assetsTabShowsTheCoinsAndTheirValueAndOpensEachDetail() {
        member("USDT", "100", "TEA", "50", "WPOINTS", "300");
        MainActivity main = open(MainActivity.class);
        View three = null;
        // The assets tab is found by type among the main screen's fragments; if none is a
        // ThreeFragment, three stays null and the next assertion fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThreeFragment) {
                three = fragment.getView();
            }
        }
        // 100 USDT at 7.2, 50 TEA at 2 and 300 points at 0.1.
        assertEquals("850.00", text(three, R.id.tv_total_balance));
        RecyclerView assets = three.findViewById(R.id.rc_asset);
        assertEquals(4, count(assets));
        assertEquals("TEA", text(row(assets, 0), R.id.tv_coin_name));
        assertEquals("50", text(row(assets, 0), R.id.tv_balance));
        // Points are the last of the four rows and are shown by their display name rather than
        // WPOINTS.
        assertEquals("钱包积分", text(row(assets, 3), R.id.tv_coin_name));

        row(assets, 3).performClick();
        Intent score = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("300", score.getStringExtra("balance"));
        // Nothing is frozen, so the frozen balance extra is 0.
        assertEquals("0", score.getStringExtra("frozenBalance"));
        row(assets, 0).performClick();
        Intent tea = shadowOf(main).getNextStartedActivity();
        assertEquals(TeaDetailActivity.class.getName(), tea.getComponent().getClassName());
        assertEquals("50", tea.getStringExtra("balance"));
        row(assets, 1).performClick();
        CoinDetailActivity usdt = next(main, CoinDetailActivity.class);
        assertEquals("USDT", text(usdt, R.id.tv_coin_unit));
        assertEquals("100", text(usdt, R.id.tv_balance));
        // 100 USDT at 7.2 is 720.00.
        assertEquals("720.00", text(usdt, R.id.tv_balance_cny));
    }

    @Test
    public void recordScreensListTheirCoinTypeAndMonth() {
        Member payee = signIn();
        Member member = member("TEA", "100", "USDT", "50");
        // Each transfer or withdrawal needs a fresh SMS code of its own kind.
        String transfer = server.store().sendSms("transfer", member.phone);
        call(c -> RemoteDataSource.getInstance().pay(StringUtils.buildJson(
                new PayJsonBean(payee.phone, "10", "TEA", PAY, "", transfer)), c));
        // 20 TEA goes to USDT at 0.28, less the 0.5% fee: 20 × 0.28 × 0.995 = 5.572 USDT.
        call(c -> RemoteDataSource.getInstance().exchangeCoin(StringUtils.buildJson(
                new JsonBean.FastExchangeJsonBean("20", "USDT", "TEA", PAY)), c));
        String withdraw = server.store().sendSms("withdraw", member.phone);
        call(c -> RemoteDataSource.getInstance().coinWithdraw(StringUtils.buildJson(
                new CoinWithdrawJsonBean("10", "", PAY, "", withdraw, "0xabc", "USDT")), c));
        // 100 - 10 sent - 20 exchanged = 70 TEA; 50 + 5.572 - 10 withdrawn = 45.572 USDT.
        assertBalance("70", member, "TEA");
        assertBalance("45.572", member, "USDT");

        CoinDetailActivity usdt = open(CoinDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CoinDetailActivity.class).putExtra("coinName", "USDT").putExtra("balance", "45.572"));
        RecyclerView list = usdt.findViewById(R.id.rv_list);
        assertEquals(2, count(list));
        assertEquals("提币", text(row(list, 0), R.id.tv_record_type));
        // Newest first: the withdrawal, then the exchange's gain.
        assertEquals("-10.0", text(row(list, 0), R.id.tv_record_amount));
        assertEquals("5.572", text(row(list, 1), R.id.tv_record_amount));
        // 45.572 × 7.2 = 328.1184, shown to two decimals.
        assertEquals("328.12", text(usdt, R.id.tv_balance_cny));

        TeaRecordActivity tea = open(TeaRecordActivity.class);
        list = tea.findViewById(R.id.rv_list);
        assertEquals(2, count(list));
        assertEquals("闪兑", text(row(list, 0), R.id.tv_record_type));
        assertEquals("转账", text(row(list, 1), R.id.tv_record_type));

        AssetDetailActivity all = open(AssetDetailActivity.class);
        list = all.findViewById(R.id.rv_list);
        // All four records: the transfer, both sides of the exchange and the withdrawal.
        assertEquals(4, count(list));
        click(all, R.id.ll_select_type);
        pick(4);
        // Type entry 4 keeps only the transfer.
        assertEquals(1, count(list));
        assertEquals("转账", text(row(list, 0), R.id.tv_record_type));
        click(all, R.id.ll_select_time);
        pick(0, 0);
        // The type filter stays set while the time changes: pick(0, 0) finds no record, and the
        // current month finds the transfer again.
        assertEquals(0, count(list));
        click(all, R.id.ll_select_time);
        pick(1, Calendar.getInstance().get(Calendar.MONTH));
        assertEquals(1, count(list));

        ExchangeRecordActivity transfers = open(ExchangeRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExchangeRecordActivity.class).putExtra("coinUnit", "TEA"));
        list = transfers.findViewById(R.id.rv_list);
        assertEquals(1, count(list));
        // The transfer record names the payee by phone.
        assertEquals(payee.phone, text(row(list, 0), R.id.tv_record_phone));
    }

    @Test
    public void aPageOfRecordsThatFailsIsAskedForAgain() {
        Member payee = signIn();
        Member member = member("TEA", "100");
        // 21 transfers of 1 TEA leave 79, the balance passed to the coin detail below, and make
        // one record more than a page of 20.
        for (int i = 0; i < 21; i++) {
            String code = server.store().sendSms("transfer", member.phone);
            call(c -> RemoteDataSource.getInstance().pay(StringUtils.buildJson(
                    new PayJsonBean(payee.phone, "1", "TEA", PAY, "", code)), c));
        }
        RecyclerView[] lists = {
                open(AssetDetailActivity.class).findViewById(R.id.rv_list),
                open(CoinDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoinDetailActivity.class)
                        .putExtra("coinName", "TEA").putExtra("balance", "79")).findViewById(R.id.rv_list),
                open(TeaRecordActivity.class).findViewById(R.id.rv_list),
                open(ExchangeRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        ExchangeRecordActivity.class).putExtra("coinUnit", "TEA")).findViewById(R.id.rv_list)};
        // Each of the four record screens must show 20, fail on the next page and then show all 21
        // after a retry.
        for (RecyclerView list : lists) {
            assertEquals(20, count(list));
            assertEquals(21, failThenRetry(list));
        }
    }

    @Test
    public void aCoinValueAnsweredAfterTheScreenClosedIsDropped() {
        member("USDT", "10");
        // closeEarly checks that a coin value arriving after the screen closed is dropped.
        closeEarly(CoinDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoinDetailActivity.class)
                .putExtra("coinName", "USDT").putExtra("balance", "10"));
    }
}
