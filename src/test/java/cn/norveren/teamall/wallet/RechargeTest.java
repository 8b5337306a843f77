/*
 * Checks recharging against the backend server. Opening a chain makes a deposit address, which
 * differs per chain and stays the same on later visits. Deposits sent to it through the server's
 * wallet raise the balance and show in the paged deposit list. addressAfterCreation waits out the
 * screen's delay and the query that follows, so each test calls it right after opening a recharge
 * screen that has no address yet. One test uses the server store's lock to fix the order of two
 * address answers, to check that an answer for a chain no longer selected is dropped.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.asset.ChooseCoinActivity;
import cn.norveren.teamall.ui.asset.RechargeCoinActivity;
import cn.norveren.teamall.ui.asset.RecordActivity;
import cn.norveren.teamall.utils.StringUtils;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends WalletTestBase {

    /** Lets the 5 s the screen waits after asking for an address pass, and the query after it. */
    private static String addressAfterCreation(RechargeCoinActivity recharge) {
        // The "generating address" toast is expected each time a new address is asked for.
        assertEquals("正在生成地址，请稍候", toast());
        // idleFor runs what the main looper had posted for 5 s later, and settle() then lets the
        // address query it starts come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        String address = text(recharge, R.id.tvAddress);
        // An address is 0x followed by 40 lowercase hex digits; the address itself is the failure
        // message.
        assertTrue(address, address.matches("0x[0-9a-f]{40}"));
        return address;
    }

    @Test
    public void rechargeMakesOneAddressPerChainAndDepositsArriveThere() {
        Member member = member();
        ChooseCoinActivity choose = open(ChooseCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCoinActivity.class).putExtra("type", 0));
        RecyclerView coins = choose.findViewById(R.id.rv_chose_coin);
        // TEA, the two USDT chains shown as one row, ETH; points can't be recharged.
        assertEquals(3, coins.getAdapter().getItemCount());
        // Row 1 is the merged USDT row, and tapping it opens the recharge screen with ERC20
        // selected first.
        assertEquals("USDT", text(row(coins, 1), R.id.tv_coin_unit));
        row(coins, 1).performClick();
        RechargeCoinActivity recharge = next(choose, RechargeCoinActivity.class);
        assertTrue(recharge.findViewById(R.id.tv_coin_type_erc20).isSelected());

        String erc20 = addressAfterCreation(recharge);
        assertNotNull(((ImageView) recharge.findViewById(R.id.ivAddress)).getDrawable());
        // Copying puts the exact address shown into the clipboard's first item.
        click(recharge, R.id.tv_copy_address);
        assertEquals("已复制充币地址", toast());
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(erc20, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(recharge, R.id.tv_coin_type_onmi);
        // Switching to OMNI asks for a second address, so each chain has its own.
        assertNotEquals(erc20, addressAfterCreation(recharge));

        // The chain sends 25 USDT to the ERC20 address: the balance rises and the deposit is listed.
        server.wallet.deposit(erc20, new BigDecimal("25"));
        assertBalance("25", member, "USDT");
        click(recharge, R.id.tv_next);
        RecordActivity records = next(recharge, RecordActivity.class);
        // The first fragment of RecordActivity holds the deposit list.
        RecyclerView deposits = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertEquals(1, count(deposits));
        // assertBalance compares numerically, while the list shows the amount as "25.0" and the
        // transaction as a 0x string.
        assertEquals("25.0", text(row(deposits, 0), R.id.tv_count_all));
        assertTrue(text(row(deposits, 0), R.id.tv_transaction).startsWith("0x"));

        // The address stays: the screen opened again shows it without asking for a new one.
        ShadowToast.reset();
        // A copy of the first screen's intent opens the same coin and chain.
        RechargeCoinActivity again = open(RechargeCoinActivity.class, new Intent(recharge.getIntent()));
        assertEquals(erc20, text(again, R.id.tvAddress));
        // Null here means no "generating" toast appeared, so no new address was asked for.
        assertNull(toast());
    }

    @Test
    public void anAddressAnsweredForTheChainLeftIsNotShown() {
        member();
        // An ERC20 address is made beforehand through the app's own data source, so the screen's
        // ERC20 query has an address to answer with.
        call(c -> RemoteDataSource.getInstance().createCoinAddress(
                StringUtils.buildJson(new JsonBean.CreateAddressJsonBean("ERC20USDT")), c));
        ChooseCoinActivity choose = open(ChooseCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCoinActivity.class).putExtra("type", 0));
        row(choose.findViewById(R.id.rv_chose_coin), 1).performClick();
        Intent intent = shadowOf(choose).getNextStartedActivity();
        // The stand-in answers ERC20's query only after OMNI is picked; OMNI's own query fails.
        RechargeCoinActivity recharge;
        // dispatch handles every request while holding this same lock, so the ERC20 query the
        // screen sends during setup cannot be answered until this block ends.
        synchronized (server.store()) {
            recharge = Robolectric.buildActivity(RechargeCoinActivity.class, intent).setup().get();
        }
        // With OMNI's query failing, the held-back ERC20 answer arrives for a chain no longer
        // selected and must leave the address empty.
        offline(() -> recharge.findViewById(R.id.tv_coin_type_onmi).performClick());
        assertEquals("", text(recharge, R.id.tvAddress));
    }

    @Test
    public void depositListPagesByTwentyForOneCoin() {
        Member member = member();
        RechargeCoinActivity recharge = open(RechargeCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeCoinActivity.class)
                        .putExtra("coinUnit", "TEA").putExtra("coinName", "TEA"));
        String address = addressAfterCreation(recharge);
        // Deposits of 1 through 21 TEA add up to 21 × 22 / 2 = 231.
        for (int i = 1; i <= 21; i++) {
            server.wallet.deposit(address, new BigDecimal(i));
        }
        assertBalance("231", member, "TEA");

        ActivityController<RecordActivity> controller = controller(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("coin", "TEA"));
        RecyclerView deposits = controller.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        // Page 1 holds the 20 newest; scrolling to its end loads page 2, asked for again when it fails.
        assertEquals(20, count(deposits));
        // failThenRetry gives the row count after the failed load and its retry: 20, plus the
        // single deposit on page 2.
        assertEquals(21, failThenRetry(deposits));
        // Newest first, so the last deposit (21) leads and the first (1) ends the list.
        assertEquals("21.0", text(row(deposits, 0), R.id.tv_count_all));
        assertEquals("1.0", text(row(deposits, 20), R.id.tv_count_all));
        // Back on the screen, the list starts again from page 1.
        controller.pause().resume();
        settle();
        // After the list restarts at page 1 it has 20 rows, so one more load is needed to get back
        // to 21.
        loadMore(deposits);
        assertEquals(21, count(deposits));
        // Asked for again on a return, it fails once the screen has closed.
        offline(() -> controller.pause().resume().pause().stop().destroy());

        // USDT had no deposits, so the list is kept per coin and comes back empty.
        RecordActivity usdt = open(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("coin", "USDT"));
        RecyclerView none = usdt.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertEquals(0, count(none));
    }
}
