/*
 * Helpers the wallet tests share on top of TestBase. member() prepares a signed-in member on both
 * the server and the app side. smsCode and payPassword pass the checks that a transfer or
 * withdrawal asks for, and pick drives the wheel pickers in the top dialog. member and
 * assertBalance change and read server state under the store's lock, which the backend also holds
 * while answering each request, so they never see a request half done.
 */
package cn.norveren.teamall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** What the wallet tests share: a member ready to move coins, SMS codes, the pay dialog and pickers. */
abstract class WalletTestBase extends TestBase {
    /**
     * The pay password member() gives every member; tests type it into the pay-password dialog or
     * the withdraw form.
     */
    static final String PAY = "135790";

    /**
     * A signed-in member who passed the real-name check and set a pay password, holding the
     * coins given as unit, amount pairs.
     */
    static Member member(String... balances) {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY;
            // Balances come as unit, amount pairs, so ("TEA", "100") gives 100 TEA; an odd count
            // fails on the missing amount with ArrayIndexOutOfBoundsException, and no arguments
            // give no coins.
            for (int i = 0; i < balances.length; i += 2) {
                member.add(balances[i], new BigDecimal(balances[i + 1]));
            }
        }
        // The app's cached user and member data are set to match the server side: a pay password
        // is set and authStatus is 2.
        MyApp.getUserBean().setPayPassword(true);
        MyApp.setMemberData(new Gson().fromJson("{\"authStatus\":2}", AuthMemberBean.class));
        return member;
    }

    static void assertBalance(String expected, Member member, String coin) {
        synchronized (server.store()) {
            // compareTo ignores scale, so "60" equals a balance of 60.00; the coin is the failure
            // message.
            assertEquals(coin, 0, new BigDecimal(expected).compareTo(member.balance(coin)));
        }
    }

    /** Taps "send code", passes the captcha and answers the code the member's phone got. */
    static String smsCode(Activity activity, Member member) {
        click(activity, R.id.tv_send_code);
        passCaptcha(activity);
        String code = server.store().lastSms(member.phone);
        // Null would mean the server never sent a code to this phone.
        assertNotNull(code);
        return code;
    }

    /** Types the pay password into the dialog on top and confirms it. */
    static void payPassword(String pass) {
        // The dialog on top is expected to be the pay-password dialog that commit opened.
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_pass)).setText(pass);
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** Turns the picker on top to these indexes and confirms it. */
    static void pick(int... indexes) {
        List<View> views = new ArrayList<>();
        all(dialog().getWindow().getDecorView(), views);
        // Pickers take the indexes in the depth-first order all() finds them in; pickers beyond
        // the given indexes keep their value, and extra indexes are ignored.
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker && wheel < indexes.length) {
                ((NumberPicker) view).setValue(indexes[wheel++]);
            }
        }
        // Every TextView reading "确定" is clicked only after all the wheels are set, so confirming
        // reads the new values.
        for (View view : views) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        settle();
    }

    /**
     * Collects the view and all of its descendants, each parent before its children.
     */
    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
