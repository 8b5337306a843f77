/*
 * Drives buying tea loans from the list and from the detail screen, and checks each refusal both
 * on screen and at RemoteDataSource. Purchases go through a dialog that the shared buy helper
 * fills with an amount and a pay password. Success is read from the toast, from the member's
 * balance and frozen funds, and from the list and totals the screen fetches again. Closed loans
 * are checked for disabled buttons, and paging is checked with twenty items.
 */
package cn.norveren.teamall.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.LoanDetailActivity;
import cn.norveren.teamall.ui.activity.TeaLoanActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TeaLoanTest extends FinanceTestBase {

    @Test
    public void buyFromTheListAndFromTheDetailPage() {
        Member member = member("USDT", "1000");
        TeaLoanActivity loans = open(TeaLoanActivity.class);
        RecyclerView list = loans.findViewById(R.id.rc_loan);
        assertEquals("0", text(loans, R.id.tv_asset_all));
        View item = row(list, "普洱茶抵贷一期");
        assertEquals("立即购买", text(item, R.id.tv_buy));
        // The remainder is read before buying, so the drop can be compared exactly without
        // assuming what the seed holds.
        double left = Double.parseDouble(text(item, R.id.tv_number));

        item.findViewById(R.id.tv_buy).performClick();
        buy("200", PAY);
        assertEquals("购买成功", toast());
        // The list and both figures are fetched again.
        assertEquals(left - 200, Double.parseDouble(text(row(list, "普洱茶抵贷一期"), R.id.tv_number)), 0);
        assertEquals("200", text(loans, R.id.tv_asset_all));
        assertEquals("0", text(loans, R.id.tv_asset_total));
        assertEquals("800", balance(member, "USDT"));
        assertEquals("200", frozen(member, "USDT"));

        click(loans, R.id.tv_next);
        WebviewActivity page = next(loans, WebviewActivity.class);
        assertEquals("茶抵贷说明", page.getIntent().getStringExtra("title"));
        // The instructions page is served by the local server, so its URL carries that server's
        // port.
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/loan-instructions.html", page.getIntent().getStringExtra("url"));

        row(list, "普洱茶抵贷一期").performClick();
        LoanDetailActivity detail = next(loans, LoanDetailActivity.class);
        // The limit text is built from the loan's minimum of 100, its coin and its quota of 10000.
        assertEquals("100USDT起购，限购数量10000", text(detail, R.id.tv_limit));
        click(detail, R.id.tv_buy);
        // 3000000000 is past the int range and gets the same message as a missing amount; nothing
        // is charged, as the 700 below shows.
        buy("3000000000", PAY);
        assertEquals("请输入购买数量", toast());
        click(detail, R.id.tv_buy);
        buy("100", PAY);
        assertEquals("购买成功", toast());
        assertEquals("700", balance(member, "USDT"));
    }

    @Test
    public void onlyOpenLoansWithinTheTermsAreSold() {
        Member member = member("USDT", "20000");
        TeaLoanActivity loans = open(TeaLoanActivity.class);
        RecyclerView list = loans.findViewById(R.id.rc_loan);

        // Ended or not yet open: the buttons say so and open no dialog, nor does the detail page.
        String[][] closed = {{"白茶抵贷一期", "已结束"}, {"红茶抵贷二期", "预热中"}};
        for (String[] loan : closed) {
            View item = row(list, loan[0]);
            assertEquals(loan[1], text(item, R.id.tv_buy));
            // Comparing the latest dialog before and after the tap proves that the tap opened
            // none.
            Dialog before = ShadowDialog.getLatestDialog();
            item.findViewById(R.id.tv_buy).performClick();
            assertSame(before, ShadowDialog.getLatestDialog());
            row(list, loan[0]).performClick();
            TextView buy = next(loans, LoanDetailActivity.class).findViewById(R.id.tv_buy);
            assertEquals(loan[1], buy.getText().toString());
            assertFalse(buy.isEnabled());
        }
        // Sent anyway, the backend refuses them too.
        assertEquals("产品已结束认购", buyLoan(2, "100"));
        assertEquals("产品尚未开始认购", buyLoan(3, "200"));

        // These attempts are tried in order on the same loan against the 20000 funded, and only
        // the 6000 purchase goes through.
        String[][] refused = {
                {"100", "000000", "资金密码错误"},
                {"50", PAY, "最小订购量为100"},
                {"6000", PAY, "购买成功"},
                // The quota counts what the member bought before.
                {"4001", PAY, "超出限购数量"},
                {"0", PAY, "请输入购买数量"},
                {"3000000000", PAY, "请输入购买数量"},
        };
        // Buying 6000 leaves 4000 of the 10000 quota, so 4001 is over by one (6000 + 4001 =
        // 10001). The 0 and over-int amounts are refused as missing.
        for (String[] attempt : refused) {
            row(list, "普洱茶抵贷一期").findViewById(R.id.tv_buy).performClick();
            buy(attempt[0], attempt[1]);
            assertEquals(attempt[2], toast());
        }
        // Only the 6000 purchase was charged: 20000 − 6000 = 14000, and the held total is 6000.
        assertEquals("14000", balance(member, "USDT"));
        assertEquals("6000", text(loans, R.id.tv_asset_all));
    }

    @Test
    public void aPageOfLoansThatFailsIsAskedForAgainAndAnEmptyOneKeepsTheList() {
        signIn();
        withItems("loanItems", 20, () -> {
            RecyclerView list = open(TeaLoanActivity.class).findViewById(R.id.rc_loan);
            // All 20 show on opening, and failThenRetry still answers 20, so the empty page after
            // them neither adds nor removes rows.
            assertEquals(20, count(list));
            // The page after the last full one comes back empty.
            assertEquals(20, failThenRetry(list));
        });
    }

    /** Sends a purchase as the screens do; answers the message shown. */
    private static String buyLoan(long itemId, String amount) {
        // Collects whichever callback fires. settle() runs the queued work so the answer is in
        // before it is read, and get(0) throws if neither callback fired.
        List<String> messages = new ArrayList<>();
        // The amount is parsed as an int, so this helper takes only amounts within that range, and
        // the pay password is always PAY.
        RemoteDataSource.getInstance().buyLoan(StringUtils.buildJson(new JsonBean.BuyLoanBean(Integer.parseInt(amount), itemId, PAY)),
                new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        messages.add(entity.getMessage());
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        messages.add(toastMessage);
                    }
                });
        settle();
        return messages.get(0);
    }
}
