/*
 * Shared setup and helpers for the points tests. member() signs in a new member and makes them
 * ready to pay: it sets the pay password on the server-side record and marks the client's cached
 * user as having one and as having passed the real-name check. The balance helpers read and change
 * member state on the server, always while holding the lock on server.store(). The dialog helpers
 * type, click and then settle. pull() starts a swipe refresh the way a user's drag would.
 */
package cn.norveren.teamall.points;

import android.app.Dialog;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Member;

import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/** What the points tests share: a member ready to pay, balances, invitees and the pay dialog. */
abstract class PointsTestBase extends TestBase {
    /**
     * The pay password member() gives every member. pay(PAY) enters it; tests pass other values to
     * get a refusal.
     */
    static final String PAY = "112233";

    /** A signed-in member who passed the real-name check and has a pay password. */
    static Member member() {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY;
        }
        // The client's cached user and member data are set directly, so the screens treat the
        // member as ready to pay without fetching first.
        MyApp.getUserBean().setPayPassword(true);
        MyApp.setMemberData(new Gson().fromJson("{\"authStatus\":2}", AuthMemberBean.class));
        return member;
    }

    static void give(Member member, String coin, String amount) {
        synchronized (server.store()) {
            // The amount is parsed as BigDecimal, so values such as "10.5" are exact.
            member.add(coin, new BigDecimal(amount));
        }
    }

    /** The balance of the coin as plain text ("70", "0.5"). */
    static String balance(Member member, String coin) {
        synchronized (server.store()) {
            // Strips trailing zeros and then prints plain, so 70.00 gives "70" rather than the
            // "7E+1" that stripTrailingZeros alone would print.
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
        // The invitee is only linked to the member by setting invitedBy to the member's id.
        Member invitee = server.store().addMember(newPhone(), "abc123");
        synchronized (server.store()) {
            invitee.invitedBy = member.id;
        }
    }

    /** Pulls the layout down to refresh, as a drag past its spinner's distance does. */
    static void pull(SwipeRefreshLayout layout) {
        // setRefreshing only shows the spinner and does not call the listener. The listener is
        // therefore read from the private field and called, as a real pull would do.
        layout.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // If the library renames that private field, every test that pulls fails here.
            throw new IllegalStateException(e);
        }
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Settling after the click lets any request the click started answer before the test
        // asserts.
        settle();
    }

    /** Enters the pay password in the dialog on top and confirms. */
    static void pay(String pass) {
        // Acts on whichever dialog is on top, so call it only after the step that opens the pay
        // dialog.
        Dialog dialog = dialog();
        type(dialog, cn.norveren.teamall.R.id.et_pass, pass);
        click(dialog, cn.norveren.teamall.R.id.tv_confirm);
    }
}
