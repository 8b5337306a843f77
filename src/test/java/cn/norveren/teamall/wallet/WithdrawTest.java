/*
 * Checks withdrawing TEA. The form shows the balance, the fee and the amount that will arrive. A
 * committed request takes the whole amount from the balance and appears as under review in the
 * withdraw list, while bad requests are refused without moving coins. withdrawTea opens the screen
 * from the coin list, and commit fills in and sends the form, confirming the address dialog. The
 * SMS code is fetched once per test and reused, which shows which refusals use it up.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.asset.ChooseCoinActivity;
import cn.norveren.teamall.ui.asset.RecordActivity;
import cn.norveren.teamall.ui.asset.WithdrawCoinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WithdrawTest extends WalletTestBase {

    private static WithdrawCoinActivity withdrawTea() {
        // Type 1 opens the list for withdrawing, and row 0 is TEA.
        ChooseCoinActivity choose = open(ChooseCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCoinActivity.class).putExtra("type", 1));
        RecyclerView coins = choose.findViewById(R.id.rv_chose_coin);
        assertEquals(3, coins.getAdapter().getItemCount());
        row(coins, 0).performClick();
        return next(choose, WithdrawCoinActivity.class);
    }

    /** Fills the form, taps commit and confirms the address. */
    private static void commit(WithdrawCoinActivity withdraw, String amount, String pass, String code) {
        type(withdraw, R.id.et_counts, amount);
        type(withdraw, R.id.et_address, "0xabc123");
        type(withdraw, R.id.et_pass_pay, pass);
        type(withdraw, R.id.et_message_code, code);
        click(withdraw, R.id.tv_commit);
        // Commit shows an address confirmation dialog, and the request is sent only from its
        // confirm button.
        dialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void withdrawTakesTheAmountAndListsItUnderReview() {
        Member member = member("TEA", "100");
        WithdrawCoinActivity withdraw = withdrawTea();
        assertEquals("100", text(withdraw, R.id.tv_balance));
        // The fee is 1 TEA, so typing 30 shows 29 arriving.
        assertEquals("1", text(withdraw, R.id.tv_fee));
        type(withdraw, R.id.et_counts, "30");
        assertEquals("29", text(withdraw, R.id.tv_real_counts));

        commit(withdraw, "30", PAY, smsCode(withdraw, member));

        assertEquals("提币申请已提交", toast());
        assertTrue(withdraw.isFinishing());
        // The full 30 leaves the balance (100 - 30 = 70), while the record keeps 30 requested and
        // 29 arriving.
        assertBalance("70", member, "TEA");
        RecordActivity records = open(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("coin", "TEA"));
        ((ViewPager) records.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        assertEquals(1, count(list));
        // "审核中" is the under-review status of a request not yet handled.
        assertEquals("审核中", text(row(list, 0), R.id.tv_withdraw_status));
        assertEquals("30.0", text(row(list, 0), R.id.tv_withdraw_count));
        assertEquals("29.0", text(row(list, 0), R.id.tv_count_arrive));
        assertEquals("0xabc123", text(row(list, 0), R.id.tv_withdraw_address));
    }

    @Test
    public void refusesTooMuchTooLittleAWrongCodeOrPassword() {
        Member member = member("TEA", "100");
        WithdrawCoinActivity withdraw = withdrawTea();
        String code = smsCode(withdraw, member);

        commit(withdraw, "101", PAY, code);
        // 101 is one over the balance of 100.
        assertEquals("余额不足", toast());
        commit(withdraw, "5", PAY, code);
        // 5 is below the minimum withdrawal named in the toast.
        assertEquals("提币数量不能小于最小提币量", toast());
        // Any six digits other than the real code are wrong, and the fallback covers a real code
        // of 000000.
        commit(withdraw, "50", PAY, "000000".equals(code) ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        // Here the pay password is typed into the form itself; transfers take it in a dialog
        // instead.
        commit(withdraw, "50", "wrong", code);
        assertEquals("资金密码错误", toast());
        // None of the four refusals took anything.
        assertBalance("100", member, "TEA");

        // The refusals before the code check leave the code usable; once used it is gone.
        commit(withdraw, "50", PAY, code);
        assertEquals("提币申请已提交", toast());
        // The withdrawal just made used the code up, so it is now refused and only 50 has left the
        // balance.
        commit(withdraw, "10", PAY, code);
        assertEquals("验证码错误", toast());
        assertBalance("50", member, "TEA");
    }
}
