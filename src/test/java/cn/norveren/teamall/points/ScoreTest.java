/*
 * Tests the points (WPOINTS) screens: the detail with its records, transfers between the wallet
 * and the mall in both directions, and the speed-up release task built on invitees. transfer()
 * moves points through RemoteDataSource directly to set up records. The tests then open screens
 * and check the balances shown against the member's balance on the server. Failed pages are
 * retried from the footer, and an answer that arrives after its screen closed is dropped.
 */
package cn.norveren.teamall.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.TransferScoreActivity;
import cn.norveren.teamall.ui.asset.ScoreDetailActivity;
import cn.norveren.teamall.ui.score.ReleaseScoreActivity;
import cn.norveren.teamall.ui.score.ScoreTaskActivity;
import cn.norveren.teamall.utils.StringUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Points detail, transfers between the wallet and the mall, and the speed-up (release) task. */
public class ScoreTest extends PointsTestBase {

    /**
     * false moves WPOINTS out of the wallet into the mall and true moves them back. In the first
     * test, 100 − 40 + 15 leaves 75 in the wallet and 25 in the mall.
     */
    private static void transfer(boolean toWallet, String amount) {
        String json = StringUtils.buildJson(new JsonBean.TransferScoreJsonBean(amount, PAY));
        assertEquals(200, call(c -> RemoteDataSource.getInstance().transferScore(toWallet, json, c)).getCode());
    }

    @Test
    public void detailListsThePointsRecordsAndOpensTheTransfer() {
        Member member = member();
        give(member, "WPOINTS", "100");
        transfer(false, "40");
        transfer(true, "15");

        // As the assets tab opens it for WPOINTS: the frozen and the usable balance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class)
                .putExtra("frozenBalance", "5").putExtra("balance", balance(member, "WPOINTS"));
        ScoreDetailActivity detail = open(ScoreDetailActivity.class, intent);
        assertEquals("75", text(detail, R.id.tv_balance));
        // 75 usable plus the 5 frozen passed in the intent gives the total of 80.0.
        assertEquals("80.0", text(detail, R.id.tv_balance_all));
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // The newest record comes first: the 15 moved back, then the 40 moved out, shown as
        // negative.
        assertEquals("商城积分转入", text(row(list, 0), R.id.tv_record_type));
        assertEquals("15.0积分", text(row(list, 0), R.id.tv_record_amount));
        assertEquals("-40.0积分", text(row(list, 1), R.id.tv_record_amount));

        click(detail, R.id.tv_transfer);
        // The transfer button finishes the detail screen as it opens the transfer screen.
        assertTrue(detail.isFinishing());
        TransferScoreActivity transferScreen = next(detail, TransferScoreActivity.class);
        // The transfer screen starts on the mall side: 40 in, 15 out, leaving 25.
        assertEquals("25", text(transferScreen, R.id.tv_balance));
    }

    @Test
    public void transferMovesPointsBothWays() {
        Member member = member();
        give(member, "WPOINTS", "100");
        TransferScoreActivity screen = open(TransferScoreActivity.class);
        assertEquals("商城账号", text(screen, R.id.tv_account_0));
        // The mall is the source at first and still holds 0.
        assertEquals("0", text(screen, R.id.tv_balance));

        // The switch swaps source and target, so the wallet's 100 becomes the balance shown.
        click(screen, R.id.iv_switch);
        assertEquals("钱包账号", text(screen, R.id.tv_account_0));
        assertEquals("100", text(screen, R.id.tv_balance));
        type(screen, R.id.et_exchange_out, "30");
        click(screen, R.id.tv_fast_exchange);
        pay(PAY);
        assertEquals("划转成功", toast());
        assertEquals("70", text(screen, R.id.tv_balance));
        assertEquals("70", balance(member, "WPOINTS"));

        click(screen, R.id.iv_switch);
        assertEquals("30", text(screen, R.id.tv_balance));
        type(screen, R.id.et_exchange_out, "10.5");
        click(screen, R.id.tv_fast_exchange);
        pay(PAY);
        // Back on the mall side: 30 − 10.5 = 19.5 in the mall and 70 + 10.5 = 80.5 in the wallet.
        assertEquals("19.5", text(screen, R.id.tv_balance));
        assertEquals("80.5", balance(member, "WPOINTS"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(2, count(list));
        assertEquals("10.5积分", text(row(list, 0), R.id.tv_record_amount));
    }

    @Test
    public void aPageOfRecordsThatFailsIsAskedForAgain() {
        Member member = member();
        give(member, "WPOINTS", "21");
        // 21 transfers of 1 make 21 records, one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            transfer(false, "1");
        }
        RecyclerView list = open(TransferScoreActivity.class).findViewById(R.id.rv_list);
        assertEquals(20, count(list));
        assertEquals(21, failThenRetry(list));
        // The answer that comes after the screen closed is dropped.
        offline(() -> closeEarly(TransferScoreActivity.class));
    }

    @Test
    public void transferRefusesMoreThanTheSourceHoldsAndAWrongPassword() {
        Member member = member();
        give(member, "WPOINTS", "20");
        TransferScoreActivity screen = open(TransferScoreActivity.class);

        click(screen, R.id.tv_fast_exchange);
        // An empty amount is refused at once, with no pay dialog.
        assertEquals("请输入数量", toast());

        type(screen, R.id.et_exchange_out, "5");
        click(screen, R.id.tv_fast_exchange);
        pay(PAY);
        // The mall side holds nothing, so moving 5 out is refused after the password.
        assertEquals("商城积分不足", toast());

        click(screen, R.id.iv_switch);
        type(screen, R.id.et_exchange_out, "25");
        click(screen, R.id.tv_fast_exchange);
        pay(PAY);
        // 25 is more than the wallet's 20.
        assertEquals("余额不足", toast());

        type(screen, R.id.et_exchange_out, "5");
        click(screen, R.id.tv_fast_exchange);
        pay("000000");
        assertEquals("资金密码错误", toast());

        type(screen, R.id.et_exchange_out, "0");
        click(screen, R.id.tv_fast_exchange);
        pay(PAY);
        // "0" gets past the first check because it is not empty, and is refused only after the pay
        // dialog.
        assertEquals("请输入正确的数量", toast());
        assertEquals("20", balance(member, "WPOINTS"));
        assertEquals("20", text(screen, R.id.tv_balance));
        // No refusal moved any points or left a record.
        assertEquals(0, count(screen.findViewById(R.id.rv_list)));
    }

    @Test
    public void speedUpTaskCountsInviteesUntilTheTopStair() {
        Member member = member();
        ReleaseScoreActivity release = open(ReleaseScoreActivity.class);
        // A new member has no speed-up tasks, so the screen shows the no-data toast.
        assertEquals("无数据", toast());
        click(release, R.id.ll_speed_up);
        assertEquals("加速任务已开启", toast());
        RecyclerView tasks = release.findViewById(R.id.rc_task);
        assertEquals("进行中", text(row(tasks, 0), R.id.tv_task_status));
        String linkedId = text(row(tasks, 0), R.id.tv_task_title);
        click(release, R.id.ll_speed_up);
        // Only one speed-up task may run at a time.
        assertEquals("已有进行中的加速任务", toast());

        for (int i = 0; i < 3; i++) {
            invite(member);
        }
        row(tasks, 0).performClick();
        ScoreTaskActivity task = next(release, ScoreTaskActivity.class);
        // The invite link carries the task's title text as linkedId, on the test server's own
        // address.
        assertEquals("http://127.0.0.1:" + server.port() + "/?linkedId=" + linkedId, text(task, R.id.tv_intive_code));
        assertEquals(3, count(task.findViewById(R.id.rc_list)));
        // Stairs 0 (the header), 3, 5 and 10: three invitees fill the first of three gaps.
        ProgressBar progress = task.findViewById(R.id.pb_progress);
        // Three gaps between the four stairs are worth 100 each, so the bar's maximum is 300.
        assertEquals(300, progress.getMax());
        assertEquals(100, progress.getProgress());

        // 3 + 7 = 10 invitees reach the top stair, which ends the task, so a second one can be
        // started.
        for (int i = 0; i < 7; i++) {
            invite(member);
        }
        // The screen is opened again so the list reloads with the ended task.
        release = open(ReleaseScoreActivity.class);
        tasks = release.findViewById(R.id.rc_task);
        assertEquals("已结束", text(row(tasks, 0), R.id.tv_task_status));
        click(release, R.id.ll_speed_up);
        assertEquals(2, count(tasks));
        assertEquals("进行中", text(row(tasks, 0), R.id.tv_task_status));
    }

    @Test
    public void aPageOfSpeedUpTasksThatFailsIsAskedForAgain() {
        Member member = member();
        for (int i = 0; i < 21; i++) {
            assertEquals(200, call(c -> RemoteDataSource.getInstance().speedUp(c)).getCode());
            // Ten invitees bring each task to the top stair and end it. Without this, the next
            // speedUp would be refused, and 21 tasks could not be built.
            for (int j = 0; j < 10; j++) {
                invite(member);
            }
        }
        RecyclerView tasks = open(ReleaseScoreActivity.class).findViewById(R.id.rc_task);
        assertEquals(20, count(tasks));
        assertEquals(21, failThenRetry(tasks));
    }
}
