package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What the wallet tests share: a member ready to move coins, rows, dialogs and pickers. */
abstract class WalletTestBase extends TestBase {
    static final String PAY = "135790";

    /**
     * A signed-in member who passed the real-name check and set a pay password, holding the
     * coins given as unit, amount pairs.
     */
    static Member member(String... balances) {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY;
            for (int i = 0; i < balances.length; i += 2) {
                member.add(balances[i], new BigDecimal(balances[i + 1]));
            }
        }
        MyApp.getUser_2().setPayPassword(true);
        MyApp.setMemberData(new Gson().fromJson("{\"authStatus\":2}", AuthMemberBean.class));
        return member;
    }

    static void assertBalance(String expected, Member member, String coin) {
        synchronized (server.store()) {
            assertEquals(coin, 0, new BigDecimal(expected).compareTo(member.balance(coin)));
        }
    }

    interface Call {
        void send(DataCallback<BaseHttpBean> callback);
    }

    /** Sends one request through RemoteDataSource and answers what came back. */
    static BaseHttpBean call(Call call) {
        BaseHttpBean[] answer = new BaseHttpBean[1];
        call.send(new DataCallback<BaseHttpBean>() {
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

    /** Taps "send code", passes the captcha and answers the code the member's phone got. */
    static String smsCode(Activity activity, Member member) {
        click(activity, R.id.tv_send_code);
        passCaptcha(activity);
        String code = server.store().lastSms(member.phone);
        assertNotNull(code);
        return code;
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

    /** The items a list's adapter holds (not counting its header or footer). */
    static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Types the pay password into the dialog on top and confirms it. */
    static void payPassword(String pass) {
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_pass)).setText(pass);
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** Turns the picker on top to these indexes and confirms it. */
    static void pick(int... indexes) {
        List<View> views = new ArrayList<>();
        all(dialog().getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker && wheel < indexes.length) {
                ((NumberPicker) view).setValue(indexes[wheel++]);
            }
        }
        for (View view : views) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        settle();
    }

    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
