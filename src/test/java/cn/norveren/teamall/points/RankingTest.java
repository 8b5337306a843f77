/*
 * Tests the TEA lock-up ranking. Lock-ups are made two ways: lockUp() sends the request straight
 * to RemoteDataSource and returns the server's message, and the ranking screen's dialog sends it
 * with the pay password. The tests check the member's rank, the list rows, the danmu ticker, the
 * totals and the rules screen. They also cover a failed page or refresh, the countdown stopping
 * once the screen is destroyed, and the server's refusals. Each lock-up acts for whoever is signed
 * in at that moment, so the order of member() calls decides who owns each lock-up.
 */
package cn.norveren.teamall.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Member;
import backend.PointsApi;

import cn.norveren.teamall.R;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.ToFrozenJsonBean;
import cn.norveren.teamall.ui.newSection.ThousandPeopleActivity;
import cn.norveren.teamall.ui.newSection.ThousandPeopleDesActivity;
import cn.norveren.teamall.utils.StringUtils;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The lock-up ranking: lock TEA up from the ranking screen, the ranking, the danmu and the rules. */
public class RankingTest extends PointsTestBase {

    private static String lockUp(String coin, String amount, String pass) {
        String json = StringUtils.buildJson(new ToFrozenJsonBean(coin, amount, pass));
        // Returns the server's message, not a flag, so both acceptances and refusals are checked
        // by their text.
        return call(c -> RemoteDataSource.getInstance().toFrozen(json, c)).getMessage();
    }

    @Test
    public void lockUpFromTheRankingScreenRanksTheMember() {
        // The rival is signed in when lockUp runs, so the 500 is frozen for the rival. member()
        // then signs in the member who uses the screen.
        Member rival = member();
        give(rival, "TEA", "500");
        assertEquals("冻结成功", lockUp("TEA", "500", PAY));
        Member member = member();
        give(member, "TEA", "1000");

        ThousandPeopleActivity screen = open(ThousandPeopleActivity.class);
        // The screen opens with its rules dialog on top; it is closed so clicks reach the screen
        // underneath.
        assertEquals("活动说明", text(dialog().getWindow().getDecorView(), R.id.tv_title));
        dialog().dismiss();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        View head = row(list, 0);
        assertEquals("未上榜", text(head, R.id.tv_my_rank));
        // The total people and amount are read first, so the later check compares only what this
        // lock-up adds, whatever the seed already holds.
        int people = Integer.parseInt(text(head, R.id.tv_frozen_people));
        BigDecimal sum = new BigDecimal(text(head, R.id.tv_frozen_total_count));

        click(screen, R.id.tv_start_frozen);
        Dialog lock = dialog();
        assertEquals("可用TEA：1000", text(lock.getWindow().getDecorView(), R.id.tv_balance));
        type(lock, R.id.et_amount, "50");
        click(lock, R.id.tv_confirm);
        // 50 is under the minimum of 100 and is refused on confirm, before any pay dialog appears.
        assertEquals("最少冻结100", toast());
        type(lock, R.id.et_amount, "600");
        click(lock, R.id.tv_confirm);
        pay(PAY);
        assertEquals("冻结成功", toast());
        assertFalse(lock.isShowing());
        assertEquals("400", balance(member, "TEA"));
        // 1000 − 600 leaves 400 usable, and the 600 is now frozen.
        assertEquals("600", frozen(member, "TEA"));

        head = row(list, 0);
        // The member's 600 beats the rival's 500, so the member ranks first and the rival is
        // second without the top label.
        assertEquals("1", text(head, R.id.tv_my_rank));
        assertEquals("600", text(head, R.id.tv_frozen_value));
        assertEquals(member.nickname, text(row(list, 1), R.id.tv_nick));
        assertEquals("600", text(row(list, 1), R.id.tv_lock_num));
        assertEquals("千人冻结榜首", text(row(list, 1), R.id.tv_top_label));
        assertEquals(rival.nickname, text(row(list, 2), R.id.tv_nick));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ll_top_label).getVisibility());
        assertEquals("守擂者", text(row(list, 2), R.id.tv_label_keeper));

        // The danmu is polled every 30 s and shown 5 s apart, after those of earlier lock-ups.
        String danmu = member.nickname + " 锁仓了600TEA";
        // Allows up to 60 steps of 5 s, 300 s of simulated time, for the member's message to come
        // after those already waiting.
        for (int i = 0; i < 60 && !danmu.equals(text(screen, R.id.tv_content_danmu)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            settle();
        }
        assertEquals(danmu, text(screen, R.id.tv_content_danmu));

        // A new screen is opened to read the totals again. Only the member's lock-up came after
        // the first reading, so people rises by 1 and the total by 600.
        head = row(open(ThousandPeopleActivity.class).findViewById(R.id.rv_list), 0);
        assertEquals(String.valueOf(people + 1), text(head, R.id.tv_frozen_people));
        assertEquals(sum.add(new BigDecimal(600)).toPlainString(), text(head, R.id.tv_frozen_total_count));

        click(screen, R.id.tv_next);
        ThousandPeopleDesActivity rules = next(screen, ThousandPeopleDesActivity.class);
        assertTrue(text(rules, R.id.tv_content).contains("单次最少锁仓100TEA"));
    }

    @Test
    public void aRankingPageOrRefreshThatFailsEndsAndIsAskedForAgain() {
        // 21 members each lock up 100 as type "1", so the ranking holds more than one page of 20.
        for (int i = 0; i < 21; i++) {
            Member locked = server.store().addMember(newPhone(), "abc123");
            give(locked, "TEA", "100");
            synchronized (server.store()) {
                PointsApi.freeze(server.store(), locked, "1", new BigDecimal(100));
            }
        }
        // Signed in after the lock-ups, this member has nothing locked and is not ranked.
        member();
        ThousandPeopleActivity screen = open(ThousandPeopleActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        int ranked = Integer.parseInt(text(row(list, 0), R.id.tv_frozen_people));
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        offline(() -> pull(refresh));
        // A failed refresh must still stop the spinner.
        assertFalse(refresh.isRefreshing());

        assertEquals(20, count(list));
        // The ranking shows at most two pages of 20. With seeded entries there may be more than 40
        // ranked, so the expected count is capped at 40.
        assertEquals(Math.min(ranked, 40), failThenRetry(list));
    }

    @Test
    public void aClosedRankingScreenStopsItsCountdown() {
        member();
        ActivityController<ThousandPeopleActivity> controller = controller(ThousandPeopleActivity.class);
        TextView countdown = row(controller.get().findViewById(R.id.rv_list), 0).findViewById(R.id.tv_countdown_time);
        // The countdown text is read only after destroy. If it is unchanged after 3 simulated
        // seconds, no tick ran once the screen was gone.
        controller.pause().stop().destroy();
        String shown = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, countdown.getText().toString());
    }

    @Test
    public void lockUpRefusesTooLittleAWrongPasswordTooMuchAndAfterTheEnd() {
        Member member = member();
        give(member, "TEA", "300");
        assertEquals("最少冻结100", lockUp("TEA", "99.9", PAY));
        assertEquals("仅支持冻结TEA", lockUp("USDT", "100", PAY));
        assertEquals("资金密码错误", lockUp("TEA", "100", "000000"));
        // 300.01 is one hundredth more than the 300 held.
        assertEquals("余额不足", lockUp("TEA", "300.01", PAY));
        JsonObject ranking = server.store().seed.getAsJsonObject("points").getAsJsonObject("ranking");
        String end = ranking.get("endTime").getAsString();
        synchronized (server.store()) {
            // An end time in the past makes the server treat the event as over. The finally block
            // restores the shared seed even if the assertion fails.
            ranking.addProperty("endTime", "2020-01-01 00:00:00");
        }
        try {
            assertEquals("活动已结束", lockUp("TEA", "100", PAY));
        } finally {
            synchronized (server.store()) {
                ranking.addProperty("endTime", end);
            }
        }
        // None of the refused requests moved any TEA.
        assertEquals("300", balance(member, "TEA"));
        assertEquals("0", frozen(member, "TEA"));
        // Locking up the whole balance, exactly 300, is accepted.
        assertEquals("冻结成功", lockUp("TEA", "300", PAY));
        assertEquals("0", balance(member, "TEA"));
    }
}
