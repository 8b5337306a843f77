package cn.norveren.teamall.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.GoodListBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.AddAddressJsonBean;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.robolectric.shadows.ShadowDialog;

/** What the shop tests share: a member ready to buy, addresses, rows and dialogs. */
abstract class ShopTestBase extends TestBase {
    static final String PAY_PASSWORD = "654321";

    /** A signed-in member who passed the real-name check, has a pay password and the TEA. */
    static Member buyer(String tea) {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY_PASSWORD;
            member.balances.put("TEA", new BigDecimal(tea));
        }
        MyApp.getUser_2().setPayPassword(true);
        MyApp.setMemberData(new Gson().fromJson("{\"authStatus\":2}", AuthMemberBean.class));
        return member;
    }

    static BigDecimal tea(Member member) {
        synchronized (server.store()) {
            return member.balance("TEA");
        }
    }

    /** Adds an address through RemoteDataSource as the address form sends it. */
    static void addAddress(String name, boolean isDefault) {
        AddAddressJsonBean bean = new AddAddressJsonBean();
        bean.setReceiveName(name);
        bean.setPhone("13800000000");
        bean.setProvince("浙江省");
        bean.setCity("杭州市");
        bean.setRegion("西湖区");
        bean.setDetailAddress("龙井路1号");
        bean.setPostCode("310000");
        bean.setDefaultStatus(isDefault ? 1 : 0);
        call(callback -> RemoteDataSource.getInstance().addAddress(new Gson().toJson(bean), callback));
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

    /** The "已兑" count the shop shows for the goods. */
    static int sale(long goodId) {
        GoodListBean goods = new Gson().fromJson(call(callback -> RemoteDataSource.getInstance().getGoodList(1, callback)).getData(), GoodListBean.class);
        for (GoodListBean.ListBean good : goods.getList()) {
            if (good.getId() == goodId) {
                return good.getSale();
            }
        }
        throw new AssertionError("no goods " + goodId);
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
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the view with this text in the dialog on top. */
    static void clickInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
