package cn.norveren.teamall.points;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.math.BigDecimal;

import org.robolectric.shadows.ShadowDialog;

/** What the points tests share: a member ready to pay, balances, rows, dialogs and plain calls. */
abstract class PointsTestBase extends TestBase {
    static final String PAY = "112233";

    /** A signed-in member who passed the real-name check and has a pay password. */
    static Member member() {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY;
        }
        MyApp.getUser_2().setPayPassword(true);
        MyApp.setMemberData(new Gson().fromJson("{\"authStatus\":2}", AuthMemberBean.class));
        return member;
    }

    static void give(Member member, String coin, String amount) {
        synchronized (server.store()) {
            member.add(coin, new BigDecimal(amount));
        }
    }

    /** The balance of the coin as plain text ("70", "0.5"). */
    static String balance(Member member, String coin) {
        synchronized (server.store()) {
            return member.balance(coin).stripTrailingZeros().toPlainString();
        }
    }

    static String frozen(Member member, String coin) {
        synchronized (server.store()) {
            return member.frozen.get(coin).stripTrailingZeros().toPlainString();
        }
    }

    /** A member who registered with the member's invite code. */
    static void invite(Member member) {
        Member invitee = server.store().addMember(newPhone(), "abc123");
        synchronized (server.store()) {
            invitee.invitedBy = member.id;
        }
    }

    /** Sends one request through RemoteDataSource and answers what came back. */
    static BaseHttpBean call(java.util.function.Consumer<DataCallback<BaseHttpBean>> call) {
        BaseHttpBean[] answer = new BaseHttpBean[1];
        call.accept(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                answer[0] = entity;
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                throw new AssertionError(toastMessage);
            }
        });
        settle();
        assertNotNull(answer[0]);
        return answer[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of the list's adapter, without its header and load-more footer. */
    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    /** Enters the pay password in the dialog on top and confirms. */
    static void pay(String pass) {
        Dialog dialog = dialog();
        type(dialog, cn.norveren.teamall.R.id.et_pass, pass);
        click(dialog, cn.norveren.teamall.R.id.tv_confirm);
    }
}
