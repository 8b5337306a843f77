/*
 * Tests TEA's frozen side. It checks the detail screen, where invitees unlock TEA frozen by a
 * points exchange, and the frozen-batches screen with its expiry warning and renewal paid in USDT.
 * It also checks the lock-up's day-by-day release and final reward, the lock and unlock detail
 * screens, and the server's refusals to renew. Batches are created directly in the store by
 * freeze(), and dates are moved by editing a batch's createdAt or overdueAt under the store's
 * lock. Screens are then reopened, or paused and resumed, so they load the changed state.
 */
package cn.norveren.teamall.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;
import backend.PointsApi;

import cn.norveren.teamall.R;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.RenewJsonBean;
import cn.norveren.teamall.ui.asset.LockDetailActivity;
import cn.norveren.teamall.ui.asset.TeaDetailActivity;
import cn.norveren.teamall.ui.asset.TeaFrozenActivity;
import cn.norveren.teamall.ui.asset.UnlockDetailActivity;
import cn.norveren.teamall.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** TEA detail with its unlock tasks, frozen batches with renewal, the frozen and unlock details. */
public class TeaTest extends PointsTestBase {
    /**
     * One day in milliseconds, used to move a batch's dates.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Freezes TEA in a batch as a points exchange (type "0") or a lock-up (type "1") does. */
    private static PointsApi.Batch freeze(Member member, String type, String amount) {
        synchronized (server.store()) {
            // Returns the live batch object, so later edits to its dates are seen by the server,
            // and so is the store's own update on renewal.
            return PointsApi.freeze(server.store(), member, type, new BigDecimal(amount));
        }
    }

    @Test
    public void teaDetailShowsTheInviteTaskUnlockingFrozenTea() {
        Member member = member();
        give(member, "TEA", "500");
        // A controller is used so that pause and resume can make the screen load again after each
        // change.
        ActivityController<TeaDetailActivity> controller = controller(TeaDetailActivity.class);
        TeaDetailActivity detail = controller.get();
        assertEquals("暂无冻结TEA，解冻任务不可用", text(detail, R.id.tv_task_process_title));

        freeze(member, "0", "200");
        controller.pause().resume();
        settle();
        assertEquals("300", text(detail, R.id.tv_balance_can_use));
        assertEquals("200", text(detail, R.id.tv_balance_frozen));
        assertEquals("500", text(detail, R.id.tv_balance));
        // 500 TEA is shown as 1000.00, 2 each, which matches 300 shown as 600 in the renewal test.
        assertEquals("1000.00", text(detail, R.id.tv_balance_cny));
        assertEquals("任务解冻进程", text(detail, R.id.tv_task_process_title));
        assertEquals("0/200", text(detail, R.id.tv_task_process_value));
        RecyclerView tasks = detail.findViewById(R.id.rv_list);
        assertEquals("邀请好友", text(row(tasks, 0), R.id.tv_task_title));
        assertEquals("0/3", text(row(tasks, 0), R.id.tv_process));

        // Each three invitees unlock 10 TEA; the fourth one counts towards the next three.
        for (int i = 0; i < 4; i++) {
            invite(member);
        }
        controller.pause().resume();
        settle();
        // Four invitees make one full group of three, which unlocks 10: 300 + 10 usable and 200 −
        // 10 frozen. The fourth invitee shows as 1/3.
        assertEquals("10/200", text(detail, R.id.tv_task_process_value));
        assertEquals("310", text(detail, R.id.tv_balance_can_use));
        assertEquals("190", text(detail, R.id.tv_balance_frozen));
        assertEquals("1/3", text(row(tasks, 0), R.id.tv_process));
        assertEquals("1", text(row(tasks, 0), R.id.tv_finish_num));
        assertEquals(View.GONE, row(tasks, 0).findViewById(R.id.tv_finish).getVisibility());

        // Sixty invitees in all unlock the whole 200: the task shows its finished mark.
        for (int i = 0; i < 56; i++) {
            invite(member);
        }
        controller.pause().resume();
        settle();
        assertEquals("0", text(detail, R.id.tv_balance_frozen));
        assertEquals(View.VISIBLE, row(tasks, 0).findViewById(R.id.tv_finish).getVisibility());
        assertEquals(View.GONE, row(tasks, 0).findViewById(R.id.ll_finish_num).getVisibility());

        click(detail, R.id.iv_rule);
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tv_content).contains("每邀请满3位好友注册，解冻10TEA"));
    }

    @Test
    public void frozenBatchIsRenewedAndItsDetailsShown() {
        Member member = member();
        give(member, "TEA", "300");
        give(member, "USDT", "10");
        // The points-exchange batch of 200 is the one that can expire and be renewed. The lock-up
        // batch of 100 is listed first, as row 0.
        PointsApi.Batch task = freeze(member, "0", "200");
        freeze(member, "1", "100");
        synchronized (server.store()) {
            // An expiry 3 days away makes the screen show its expiry warning.
            task.overdueAt = System.currentTimeMillis() + 3 * DAY;
        }
        // The expiry date is formatted now, before renewal moves it, for the warning text.
        String overdue = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(task.overdueAt));

        TeaFrozenActivity frozen = open(TeaFrozenActivity.class);
        assertEquals("300", text(frozen, R.id.tv_balance));
        assertEquals("600", text(frozen, R.id.tv_balance_cny));
        assertEquals(View.VISIBLE, frozen.findViewById(R.id.ll_warn).getVisibility());
        assertEquals("200TEA即将在" + overdue + "过期，", text(frozen, R.id.tv_warn));
        RecyclerView list = frozen.findViewById(R.id.rv_list);
        assertEquals("剩余解锁天数：30天", text(row(list, 0), R.id.tv_days));
        assertEquals("5TEA", text(row(list, 0), R.id.tv_reward));
        assertEquals("立即续费", text(row(list, 1), R.id.tv_renew_button));

        click(frozen, R.id.ll_warn);
        Dialog renewal = dialog();
        RecyclerView types = renewal.findViewById(R.id.rv_renewal);
        // The two renewal options cost 2 and 5 USDT; the second one is chosen.
        assertEquals("2USDT", text(row(types, 0), R.id.tv_tea_count));
        assertEquals("5USDT", text(row(types, 1), R.id.tv_tea_count));
        row(types, 1).performClick();
        click(renewal, R.id.tv_confirm);
        pay(PAY);
        assertEquals("续期成功", toast());
        // Paying 5 of the 10 USDT leaves 5.
        assertEquals("5", balance(member, "USDT"));
        assertEquals("已续5USDT", text(row(list, 1), R.id.tv_already_renew));
        // overdueAt is read again here because the renewal has moved it on the same batch object.
        assertEquals("有效期至" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(task.overdueAt)), text(row(list, 1), R.id.tv_time));
        assertEquals(View.GONE, frozen.findViewById(R.id.ll_warn).getVisibility());

        click(frozen, R.id.tv_start_frozen_detail);
        LockDetailActivity lock = next(frozen, LockDetailActivity.class);
        assertEquals("300", text(lock, R.id.tv_frozen_total));
        RecyclerView causes = lock.findViewById(R.id.rv_list);
        assertEquals("锁仓冻结", text(row(causes, 0), R.id.tv_frozen_title));
        assertEquals("100", text(row(causes, 0), R.id.tv_frozen_value));
        // The lock-up batch is listed first, then the exchange batch, adding up to 300.
        assertEquals("200", text(row(causes, 1), R.id.tv_frozen_value));
    }

    @Test
    public void lockUpReleasesDayByDayThenPaysItsReward() {
        Member member = member();
        give(member, "TEA", "100");
        PointsApi.Batch lock = freeze(member, "1", "100");
        synchronized (server.store()) {
            // Moving the start back 3 days leaves 27 of 30 days. Three daily releases of 100/30,
            // 3.33333333 each to 8 places, give a balance of 9.99999999.
            lock.createdAt -= 3 * DAY;
        }
        TeaFrozenActivity frozen = open(TeaFrozenActivity.class);
        RecyclerView list = frozen.findViewById(R.id.rv_list);
        assertEquals("剩余解锁天数：27天", text(row(list, 0), R.id.tv_days));
        row(list, 0).findViewById(R.id.ll_unlock_detail).performClick();
        UnlockDetailActivity unlock = next(frozen, UnlockDetailActivity.class);
        RecyclerView records = unlock.findViewById(R.id.rv_list);
        assertEquals(3, count(records));
        assertEquals("锁仓解锁", text(row(records, 0), R.id.tv_record_type));
        assertEquals("3.33333333", text(row(records, 0), R.id.tv_record_amount));
        assertEquals("9.99999999", balance(member, "TEA"));

        synchronized (server.store()) {
            // Another 30 days puts the lock-up past its end. The 30 releases add up to the full
            // 100, and a reward of 5 brings the balance to 105.
            lock.createdAt -= 30 * DAY;
        }
        // The same intent is reused so the reopened screen shows the same batch.
        unlock = open(UnlockDetailActivity.class, unlock.getIntent());
        RecyclerView all = unlock.findViewById(R.id.rv_list);
        assertEquals(20, count(all));
        // The list holds 30 releases plus 1 reward, 31 records in all. The reward is newest, so it
        // comes first.
        assertEquals(31, failThenRetry(all));
        assertEquals("锁仓奖励", text(row(all, 0), R.id.tv_record_type));
        assertEquals("105", balance(member, "TEA"));
        assertEquals("0", frozen(member, "TEA"));
    }

    @Test
    public void renewalRefusesAWrongPasswordTooLittleToPayAndAnExpiredBatch() {
        Member member = member();
        give(member, "TEA", "400");
        give(member, "USDT", "1");
        PointsApi.Batch batch = freeze(member, "0", "400");
        String id = String.valueOf(batch.id);
        assertEquals("资金密码错误", renew(id, "1", "000000"));
        // 1 USDT is not enough for option 1, which costs 2.
        assertEquals("余额不足", renew(id, "1", PAY));
        assertEquals("续期方式不存在", renew(id, "9", PAY));
        // Batch id 0 is expected to match no batch.
        assertEquals("批次不存在", renew("0", "1", PAY));
        synchronized (server.store()) {
            batch.overdueAt = System.currentTimeMillis() - 1;
        }
        // After the top-up to 10 USDT, the only reason left to refuse is the expired batch.
        give(member, "USDT", "9");
        assertEquals("该批次不可续期", renew(id, "1", PAY));
        // The refused renewal took no USDT.
        assertEquals("10", balance(member, "USDT"));

        TeaFrozenActivity frozen = open(TeaFrozenActivity.class);
        RecyclerView list = frozen.findViewById(R.id.rv_list);
        assertEquals("已过期", text(row(list, 0), R.id.tv_renew_button));
        // An expired batch shows as expired and raises no expiry warning.
        assertEquals(View.GONE, frozen.findViewById(R.id.ll_warn).getVisibility());
    }

    private static String renew(String batchId, String typeId, String pass) {
        String json = StringUtils.buildJson(new RenewJsonBean(typeId, pass));
        // Sends the renewal for the signed-in member and returns the server's message.
        return call(c -> RemoteDataSource.getInstance().taskBatchRenew(batchId, json, c)).getMessage();
    }
}
