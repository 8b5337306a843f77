/*
 * Buys products from the financial screen and checks what the store then holds, along with the
 * order list, its filter, its paging and the refusals that must leave balances untouched. Each
 * test seeds a member through FinanceTestBase, taps a product row by name, fills the buy dialog
 * and reads the toast. Order and product lists are then checked row by row.
 */
package cn.norveren.teamall.finance;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.activity.FinancialActivity;
import cn.norveren.teamall.ui.activity.FinancialOrderListActivity;

import java.math.BigDecimal;

import org.junit.Test;

public class FinancialTest extends FinanceTestBase {

    @Test
    public void buyProductsThenFilterTheOrders() {
        Member member = member("TEA", "1000");
        FinancialActivity financial = open(FinancialActivity.class);
        RecyclerView items = financial.findViewById(R.id.rc_financial);
        assertEquals("锁仓30天 / 100个起", text(row(items, "TEA稳盈30天"), R.id.tv_description));

        row(items, "TEA稳盈30天").performClick();
        buy("300", PAY);
        assertEquals("购买成功", toast());
        row(items, "TEA稳盈90天").performClick();
        buy("500", PAY);
        assertEquals("购买成功", toast());
        // 1000 − 300 − 500 leaves 200 to spend, and the 800 bought moves to frozen.
        assertEquals("200", balance(member, "TEA"));
        assertEquals("800", frozen(member, "TEA"));

        click(financial, R.id.iv_record);
        FinancialOrderListActivity orders = next(financial, FinancialOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_list);
        assertEquals(2, count(list));
        View order = row(list, "TEA稳盈30天");
        assertEquals("300.0", text(order, R.id.tv_lock_num));
        assertEquals("30天", text(order, R.id.tv_lock_time));
        // 300 for 30 days at 6.5% a year.
        assertEquals("1.6027", text(order, R.id.tv_expect_income));
        assertEquals("0.0", text(order, R.id.tv_real_income));
        assertEquals("锁仓中", text(order, R.id.tv_status));

        // The scan button opens the filter panel; picking the 90-day product and confirming leaves
        // only its order.
        click(orders, R.id.iv_scan);
        pick(orders, "TEA稳盈90天");
        click(orders, R.id.tv_confirm);
        assertEquals(1, count(list));
        assertEquals("500.0", text(row(list, "TEA稳盈90天"), R.id.tv_lock_num));
    }

    @Test
    public void aPageOfOrdersThatFailsIsAskedForAgain() {
        member("TEA", "3000");
        FinancialActivity financial = open(FinancialActivity.class);
        RecyclerView items = financial.findViewById(R.id.rc_financial);
        // 3000 covers 21 orders at the 100 minimum (2100), one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            row(items, "TEA稳盈30天").performClick();
            buy("100", PAY);
        }
        FinancialOrderListActivity orders = open(FinancialOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_list);
        assertEquals(20, count(list));
        assertEquals(21, failThenRetry(list));
    }

    @Test
    public void productsPastTheFirstPageAreLoaded() {
        signIn();
        withItems("financialItems", 21, () -> {
            RecyclerView items = open(FinancialActivity.class).findViewById(R.id.rc_financial);
            assertEquals(20, count(items));
            assertEquals(21, failThenRetry(items));
        });
        // The answer that comes after the screen closed is dropped.
        offline(() -> closeEarly(FinancialActivity.class));
    }

    @Test
    public void refusedPurchasesMoveNothing() {
        Member member = signIn();
        synchronized (server.store()) {
            member.add("TEA", new BigDecimal("1000"));
        }
        FinancialActivity financial = open(FinancialActivity.class);
        RecyclerView items = financial.findViewById(R.id.rc_financial);
        // This member was seeded without member(), so no pay password is set yet.
        row(items, "TEA稳盈30天").performClick();
        buy("100", PAY);
        assertEquals("请先设置资金密码", toast());

        member.payPassword = PAY;
        // Each row holds an amount, a password and the expected toast. 99 is below the 100 minimum
        // and 2000 is above the 1000 balance. 3000000000 is above Integer.MAX_VALUE (2147483647)
        // and is refused like an empty field.
        String[][] refused = {
                {"100", "000000", "资金密码错误"},
                {"99", PAY, "最小订购量为100"},
                {"2000", PAY, "余额不足"},
                {"", PAY, "请输入购买数量"},
                {"3000000000", PAY, "请输入购买数量"},
        };
        for (String[] attempt : refused) {
            row(items, "TEA稳盈30天").performClick();
            buy(attempt[0], attempt[1]);
            assertEquals(attempt[2], toast());
        }
        // More than is left of the product, whatever the balance.
        row(items, "TEA稳盈90天").performClick();
        // The 1000 balance is short of 60000 as well; the expected toast shows that the
        // remaining-count refusal is the one reported.
        buy("60000", PAY);
        assertEquals("剩余份数不足", toast());

        // After every refusal nothing has moved: the balance is whole, nothing is frozen, and the
        // order list is empty with a no-data toast.
        assertEquals("1000", balance(member, "TEA"));
        assertEquals("0", frozen(member, "TEA"));
        click(financial, R.id.iv_record);
        FinancialOrderListActivity orders = next(financial, FinancialOrderListActivity.class);
        assertEquals(0, count(orders.findViewById(R.id.rv_list)));
        assertEquals("无数据", toast());
    }
}
