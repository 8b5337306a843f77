/*
 * Prepares shop tests on top of TestBase. buyer signs a member in and gives them a pay password
 * and a TEA balance on the server, plus the matching flags in the app. addAddress and sale go
 * through RemoteDataSource the way the app does, and clickInDialog finds a dialog view by its
 * text. Server state is changed and read under the lock of server.store().
 */
package cn.norveren.teamall.shop;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Member;

import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.GoodListBean;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.AddAddressJsonBean;

import com.google.gson.Gson;

import java.math.BigDecimal;

/** What the shop tests share: a member ready to buy, addresses, sales and dialog taps. */
abstract class ShopTestBase extends TestBase {
    /**
     * Set on every buyer and typed by pay in the tests.
     */
    static final String PAY_PASSWORD = "654321";

    /** A signed-in member who passed the real-name check, has a pay password and the TEA. */
    static Member buyer(String tea) {
        Member member = signIn();
        // The member's fields are changed under the store's lock, the same lock tea() reads under.
        synchronized (server.store()) {
            member.payPassword = PAY_PASSWORD;
            member.balances.put("TEA", new BigDecimal(tea));
        }
        // The app keeps its own copy of the member, so the pay password flag and authStatus 2 are
        // set there too.
        MyApp.getUserBean().setPayPassword(true);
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

    /** The "已兑" count the shop shows for the goods. */
    static int sale(long goodId) {
        // Page 1 of the goods list must hold the goods, or the test fails with an AssertionError.
        GoodListBean goods = new Gson().fromJson(call(callback -> RemoteDataSource.getInstance().getGoodList(1, callback)).getData(), GoodListBean.class);
        for (GoodListBean.ListBean good : goods.getList()) {
            if (good.getId() == goodId) {
                return good.getSale();
            }
        }
        throw new AssertionError("no goods " + goodId);
    }

    /** Taps the view with this text in the dialog on top. */
    static void clickInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        // settle lets whatever the tap started finish before the caller checks the result.
        settle();
    }

    /**
     * Searches depth first and returns the first TextView, buttons included, whose text equals the
     * given text exactly, or null if none does.
     */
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
