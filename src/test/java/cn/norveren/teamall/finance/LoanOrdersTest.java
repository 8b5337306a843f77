/*
 * Checks how bought tea loans are split across the held-orders list, the income list of ended
 * orders and the all-orders list. addLoans puts a 30-day and a 0-day loan on the same terms into
 * the server's loan list. One test buys all three kinds through the TeaLoanActivity dialog and
 * follows the money between balance and frozen funds. The other fills the lists through
 * RemoteDataSource until they span several pages.
 */
package cn.norveren.teamall.finance;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;
import backend.Store;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.LoanOrderListActivity;
import cn.norveren.teamall.ui.activity.TeaLoanActivity;
import cn.norveren.teamall.ui.activity.TeaOrderIncomeActivity;
import cn.norveren.teamall.ui.activity.TeaOrderListActivity;
import cn.norveren.teamall.utils.StringUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;


import org.junit.Test;

public class LoanOrdersTest extends FinanceTestBase {

    /**
     * Two loans the operator enters besides the seed's: one earns interest from the day it is
     * bought, one whose term ends the moment it is bought.
     */
    private static void addLoans() {
        // The list is changed only while holding the store's monitor, so anything else that locks
        // the store never sees it half changed.
        synchronized (server.store()) {
            JsonArray loans = server.store().list("loanItems");
            // Both tests call this, and the name check makes a second call add nothing, so ids 11
            // and 12 appear only once.
            if (loans.toString().contains("茉莉花茶抵贷")) {
                return;
            }
            // Shared terms: a yield of 10, a minimum of 100, a quota of 10000 and a window from
            // 2024 to 2099, so both loans are on sale now.
            String terms = "\"coinName\":\"USDT\",\"yield\":10,\"carryInterestNum\":0,\"sum\":100000,\"oddNum\":100000,"
                    + "\"coinMinnum\":100,\"quota\":10000,\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2099-12-31 23:59:59\"";
            loans.add(JsonParser.parseString("{\"id\":11,\"itemName\":\"茉莉花茶抵贷\",\"deadline\":30," + terms + "}"));
            // A deadline of 0 ends the term at purchase, which sends this order straight to the
            // income list.
            loans.add(JsonParser.parseString("{\"id\":12,\"itemName\":\"体验茶抵贷\",\"deadline\":0," + terms + "}"));
        }
    }

    @Test
    public void heldAndEndedLoansAreListedApart() {
        addLoans();
        Member member = member("USDT", "1000");
        TeaLoanActivity loans = open(TeaLoanActivity.class);
        RecyclerView items = loans.findViewById(R.id.rc_loan);
        String[][] bought = {{"普洱茶抵贷一期", "200"}, {"茉莉花茶抵贷", "100"}, {"体验茶抵贷", "100"}};
        for (String[] loan : bought) {
            row(items, loan[0]).findViewById(R.id.tv_buy).performClick();
            buy(loan[1], PAY);
            assertEquals("购买成功", toast());
        }
        // The ended loan came back to the balance; the two others are held.
        assertEquals("300", text(loans, R.id.tv_asset_all));
        assertEquals("700", balance(member, "USDT"));
        assertEquals("300", frozen(member, "USDT"));

        click(loans, R.id.ll_loan_all);
        LoanOrderListActivity held = next(loans, LoanOrderListActivity.class);
        RecyclerView list = held.findViewById(R.id.rv_list);
        // Only the two locked orders are held. The expected income traces as 200 × 0.10 × 180 /
        // 365 = 9.86301, shown as 9.863.
        assertEquals(2, count(list));
        assertEquals("锁仓中", text(row(list, "茉莉花茶抵贷"), R.id.tv_status));
        // 200 for 180 days at 10% a year.
        assertEquals("9.863", text(row(list, "普洱茶抵贷一期"), R.id.tv_expect_income));

        // Filtering by the 30-day loan leaves one row. After a reset, a start of today keeps both
        // orders bought today, and an end date before that start leaves none and brings the
        // no-data toast.
        click(held, R.id.iv_scan);
        pick(held, "茉莉花茶抵贷");
        click(held, R.id.tv_confirm);
        assertEquals(1, count(list));
        click(held, R.id.iv_scan);
        click(held, R.id.tv_reset);
        type(held, R.id.tv_start_time, Store.now().substring(0, 10));
        click(held, R.id.tv_confirm);
        assertEquals(2, count(list));
        type(held, R.id.tv_end_time, "2024-01-01");
        click(held, R.id.tv_confirm);
        assertEquals(0, count(list));
        assertEquals("无数据", toast());

        click(loans, R.id.ll_loan_income);
        TeaOrderIncomeActivity income = next(loans, TeaOrderIncomeActivity.class);
        list = income.findViewById(R.id.rv_list);
        // Only the 0-day order has ended, and its row shows the 100 locked, formatted as a double.
        assertEquals(1, count(list));
        assertEquals("100.0", text(row(list, "体验茶抵贷"), R.id.tv_lock_num));

        TeaOrderListActivity all = open(TeaOrderListActivity.class);
        list = all.findViewById(R.id.rv_list);
        assertEquals(3, count(list));
        assertEquals("已完成", text(row(list, "体验茶抵贷"), R.id.tv_status));
    }

    @Test
    public void pagesOfLoanOrdersThatFailAreAskedForAgain() {
        addLoans();
        member("USDT", "4000");
        // 20 rounds of two 100 purchases spend exactly the 4000 funded, and each loan's 2000 stays
        // inside its 10000 quota.
        for (int i = 0; i < 20; i++) {
            for (long loan : new long[]{11, 12}) {
                String json = StringUtils.buildJson(new JsonBean.BuyLoanBean(100, loan, PAY));
                assertEquals(200, call(c -> RemoteDataSource.getInstance().buyLoan(json, c)).getCode());
            }
        }
        // 20 held and 20 ended: the page after the held and the ended ones comes back empty.
        assertEquals(20, failThenRetry(open(LoanOrderListActivity.class).findViewById(R.id.rv_list)));
        assertEquals(20, failThenRetry(open(TeaOrderIncomeActivity.class).findViewById(R.id.rv_list)));
        assertEquals(40, failThenRetry(open(TeaOrderListActivity.class).findViewById(R.id.rv_list)));
    }
}
