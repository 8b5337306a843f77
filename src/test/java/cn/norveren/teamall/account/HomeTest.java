/*
 * Drives the main screen, its five tabs, the Me tab's entries, the settings and help screens, and
 * the account calls against the test server reached through server.store(). Each test signs in
 * first and then opens screens and steps through them, asserting on views, toasts, dialogs and
 * started intents. The helpers here read what a screen shows; signIn, open, click, settle and the
 * rest come from TestBase. Changes to server data are made inside synchronized blocks on
 * server.store(). The version test puts the seed back in a finally block, so the steps after it
 * see the value it started from.
 */
package cn.norveren.teamall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Member;
import backend.Store;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.TokenBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.ModifyPassJsonBean;
import cn.norveren.teamall.ui.activity.FinancialActivity;
import cn.norveren.teamall.ui.activity.FinancialOrderListActivity;
import cn.norveren.teamall.ui.activity.MessageActivity;
import cn.norveren.teamall.ui.activity.TeaLoanActivity;
import cn.norveren.teamall.ui.activity.TeaOrderListActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.ui.credit.CreditActivity;
import cn.norveren.teamall.ui.login.LoginActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.main.fragment.FiveFragment;
import cn.norveren.teamall.ui.main.fragment.FourFragment;
import cn.norveren.teamall.ui.main.fragment.OneFragment;
import cn.norveren.teamall.ui.main.fragment.ThreeFragment;
import cn.norveren.teamall.ui.main.fragment.TwoFragment;
import cn.norveren.teamall.ui.newSection.ThousandPeopleActivity;
import cn.norveren.teamall.ui.news.MyNewsActivity;
import cn.norveren.teamall.ui.news.NewsActivity;
import cn.norveren.teamall.ui.setting.HelpActivity;
import cn.norveren.teamall.ui.setting.HelpDetailActivity;
import cn.norveren.teamall.ui.setting.InviteActivity;
import cn.norveren.teamall.ui.setting.NoticeDetailActivity;
import cn.norveren.teamall.ui.setting.SettingActivity;
import cn.norveren.teamall.ui.shop.AddressListActivity;
import cn.norveren.teamall.ui.shop.TeaShopActivity;
import cn.norveren.teamall.ui.user.SafeSettingActivity;
import cn.norveren.teamall.ui.user.UserInfoActivity;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen and its tabs, the Me tab's screens, settings, and the token's end. */
public class HomeTest extends TestBase {

    /**
     * TABS, ICONS and FRAGMENTS are parallel arrays: index i holds one tab's clickable area, its
     * icon and its fragment class. So 0 is OneFragment, and 2, the tab the main screen opens on,
     * is ThreeFragment.
     */
    private static final int[] TABS = {R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five};
    private static final int[] ICONS = {R.id.iv_tab_one, R.id.iv_tab_two, R.id.iv_tab_three, R.id.iv_tab_four, R.id.iv_tab_five};
    private static final Class<?>[] FRAGMENTS = {OneFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class, FiveFragment.class};

    /**
     * Returns the first added fragment of the given class, or null when the manager holds none of
     * that type yet; assertShown treats null as not shown.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Checks all five tabs in one pass: only the fragment at position may be added and visible,
     * and only its icon may be selected. The fragment's simple name labels a failing check.
     */
    private static void assertShown(MainActivity main, int position) {
        for (int i = 0; i < FRAGMENTS.length; i++) {
            Fragment fragment = fragment(main, FRAGMENTS[i]);
            assertEquals(FRAGMENTS[i].getSimpleName(), i == position, fragment != null && fragment.isAdded() && !fragment.isHidden());
            assertEquals(i == position, main.findViewById(ICONS[i]).isSelected());
        }
    }

    /** Lays the list out and taps its row. */
    private static void tapRow(RecyclerView list, int position) {
        // Exact 1080 by 1920 specs and a layout pass make the list bind its visible rows; without
        // them findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Reads a text view from the dialog shown last; it fails with a cast or null error when no
     * dialog is up or the dialog lacks that id.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so each call checks a new launch. An explicit intent yields
     * its class name, an implicit one such as ACTION_VIEW yields its action, and no launch yields
     * null.
     */
    private static String startedScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Returns the HTML from the last loadDataWithBaseURL and throws when the page loaded none,
     * which is why the unknown-id test reads that value directly.
     */
    private static String loadedData(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void mainScreenLoadsTheMemberAndSwitchesTabs() {
        Member member = signIn();
        // The nickname is set on the server and both static flags are cleared before the screen
        // opens, so opening it must fetch the member, upload the login info and check the version
        // afresh.
        member.nickname = "茶友";
        MyApp.uploadLoginInfo = false;
        MyApp.versionChecked = false;
        MainActivity main = open(MainActivity.class);

        assertShown(main, 2);
        assertEquals("茶友", MyApp.getUserBean().getNickname());
        // The uploaded login info carries the app's own version, the same 1.6.0 the settings
        // screen shows.
        assertEquals("1.6.0", member.loginInfo.get("appVersion"));
        assertTrue(MyApp.uploadLoginInfo);
        // The server's version is this one: no update, the activity dialog once.
        assertTrue(MyApp.versionChecked);
        // With equal versions, the dialog that shows is the activity one, and SPUtils records that
        // it was shown.
        assertEquals("千人冻结活动", dialogText(R.id.tv_title));
        assertTrue(SPUtils.getShowDialogThousand());

        // The order visits every tab, returns to the starting tab 2 and ends on 0 a second time.
        // That checks showing an already added fragment again, not just the first show.
        for (int i : new int[]{0, 1, 3, 4, 2, 0}) {
            click(main, TABS[i]);
            assertShown(main, i);
        }
        // The first tab's WebView is read as child 0 of ll_container.
        WebView page = (WebView) ((ViewGroup) fragment(main, OneFragment.class).getView().findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals("https://market.shop.example/#/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        signIn();
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("1.6.0", text(setting, R.id.tv_version));
        click(setting, R.id.ll_version);
        // Equal versions: the manual check from settings ends in a toast, not a dialog.
        assertEquals("已经是最新版本", toast());

        JsonObject version = server.store().seed.getAsJsonObject("appVersion");
        synchronized (server.store()) {
            version.addProperty("appVersion", "1.7.0");
        }
        try {
            // Clearing the flag lets the next main screen check again; the third screen below
            // shows that a set flag skips the check.
            MyApp.versionChecked = false;
            MainActivity main = open(MainActivity.class);
            assertEquals("发现新版本1.7.0", dialogText(R.id.tv_title));
            assertEquals("修复已知问题", dialogText(R.id.tv_content));
            // While a newer version is only on offer, the flag stays clear.
            assertFalse(MyApp.versionChecked);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // Confirming opens the seed's appUrl with ACTION_VIEW.
            assertEquals(version.get("appUrl").getAsString(), download.getDataString());

            // Put off on a second main screen: checked for this run, so a third one neither asks nor offers.
            open(MainActivity.class);
            // Cancelling on the second screen is what sets the flag.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            settle();
            assertTrue(MyApp.versionChecked);
            // DOWNLOAD_URL is emptied and the latest dialog remembered before the third screen.
            // The same dialog object still being latest, with the field still empty, shows that
            // the third screen ran no check.
            Dialog thousand = ShadowDialog.getLatestDialog();
            UrlContainer.DOWNLOAD_URL = "";
            open(MainActivity.class);
            assertSame(thousand, ShadowDialog.getLatestDialog());
            assertEquals("", UrlContainer.DOWNLOAD_URL);

            // The settings check runs whatever the flag says, and words its dialog differently.
            click(setting, R.id.ll_version);
            assertEquals("升级提示", dialogText(R.id.tv_title));
            assertEquals("发现新版本1.7.0\n是否现在更新", dialogText(R.id.tv_content));

            // Versions compare part by part as numbers; a suffix counts by its leading digits.
            synchronized (server.store()) {
                // 1.5.10 is older than 1.6.0 because 5 < 6 in the second part, so no dialog comes
                // and the flag is set at once.
                version.addProperty("appVersion", "1.5.10");
            }
            MyApp.versionChecked = false;
            open(MainActivity.class);
            assertTrue(MyApp.versionChecked);
            synchronized (server.store()) {
                // 1.6.1-beta counts as 1.6.1, and 1 > 0 in the third part makes it newer.
                version.addProperty("appVersion", "1.6.1-beta");
            }
            MyApp.versionChecked = false;
            open(MainActivity.class);
            assertEquals("发现新版本1.6.1-beta", dialogText(R.id.tv_title));
        } finally {
            // Puts the seed back to the app's own version even when an assertion above fails.
            synchronized (server.store()) {
                version.addProperty("appVersion", "1.6.0");
            }
        }
    }

    @Test
    public void assetsTabKeepsBalancesMaskedAndIgnoresAnswersAfterClosing() {
        signIn();
        // A controller, unlike open, leaves the lifecycle in the test's hands for the destroy
        // below.
        ActivityController<MainActivity> controller = controller(MainActivity.class);
        MainActivity main = controller.get();
        // The hide toggle is set on the assets tab, then the tab is left and shown again; the mask
        // must survive that reload.
        click(main, R.id.iv_hide_balance);
        click(main, R.id.ll_tab_four);
        click(main, R.id.ll_tab_three);
        assertEquals("********", text(main, R.id.tv_balance_mall));
        assertEquals("********", text(main, R.id.tv_total_balance));

        // The answers to a return to the tab and to the danmu poll, held back until the main
        // screen has closed, then change nothing.
        synchronized (server.store()) {
            // Clicking tab four and then selectThree starts the return's request. Idling 30
            // seconds of main-looper time lets the timed poll fire as well.
            main.findViewById(R.id.ll_tab_four).performClick();
            main.selectThree();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // The screen is destroyed before the lock is let go.
            controller.pause().stop().destroy();
        }
        // The held answers arrive now, and the test passes only if handling them throws nothing.
        settle();
    }

    @Test
    public void homeTabNoticesEndAtAnEmptyPageAndAFailedPageIsAskedForAgain() {
        signIn();
        // Twenty notices make one full page, which is what makes the footer ask for more at all.
        withItems("notices", 20, () -> {
            MainActivity main = open(MainActivity.class);
            // The first page arrives while the tab is hidden again. Shown, the list, in a scroll
            // view, lays out all its rows and the footer, which asks for the second page: it fails.
            main.findViewById(R.id.ll_tab_four).performClick();
            main.selectThree();
            settle();
            // Only this showing runs offline: the first page is already in, so only the footer's
            // request fails.
            offline(() -> click(main, R.id.ll_tab_four));
            RecyclerView list = fragment(main, FourFragment.class).getView().findViewById(R.id.rc_notice);
            assertEquals("加载失败，请点我重试", loadMore(list));
            assertEquals(20, count(list));
            // Asked for again, the second page is empty and the footer goes.
            row(list, 20).performClick();
            loadMore(list);
            assertEquals(20, list.getAdapter().getItemCount());
        });
    }

    @Test
    public void homeTabShowsBannersNoticesAndEntries() {
        signIn();
        MyApp.setMemberData(null);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tab_four);
        View home = fragment(main, FourFragment.class).getView();

        Banner banner = home.findViewById(R.id.banner);
        // Measuring the banner lets its ViewPager create pages, so they can be counted and
        // clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The first banner starts a screen titled 详情 with that banner's linkUrl; the second starts
        // nothing.
        pager.getChildAt(0).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("详情", link.getStringExtra("title"));
        assertEquals(server.store().list("banners").get(0).getAsJsonObject().get("linkUrl").getAsString(), link.getStringExtra("url"));
        pager.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        RecyclerView notices = home.findViewById(R.id.rc_notice);
        // Row 1 is the notice whose id is 2, and its detail screen renders that notice's HTML.
        tapRow(notices, 1);
        NoticeDetailActivity notice = next(main, NoticeDetailActivity.class);
        assertEquals("2", notice.getIntent().getStringExtra("id"));
        assertEquals("<p>春茶预售将于四月开始。</p>", loadedData(notice.findViewById(R.id.webview_help_detail)));

        // entries and screens are parallel arrays. ll_app_1 launches an implicit ACTION_VIEW
        // intent, so its action, not a class name, is compared.
        int[] entries = {R.id.ll_app_0, R.id.ll_app_2, R.id.ll_app_3, R.id.ll_app_5, R.id.ll_app_6, R.id.ll_app_1, R.id.ll_app_7};
        Object[] screens = {ThousandPeopleActivity.class, TeaLoanActivity.class, FinancialActivity.class, NewsActivity.class,
                TeaShopActivity.class, Intent.ACTION_VIEW, CreditActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Object screen = screens[i];
            assertEquals(screen instanceof Class ? ((Class<?>) screen).getName() : screen, startedScreen(main));
        }
    }

    @Test
    public void meTabShowsTheMemberAndOpensItsScreens() {
        Member member = signIn();
        // An unread message is put on the server before the main screen opens; it is what makes
        // the red dot visible.
        Member.Message message = new Member.Message();
        message.id = 1;
        message.title = "系统通知";
        message.content = "欢迎加入";
        message.createTime = Store.now();
        synchronized (server.store()) {
            member.messages.add(message);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_tab_five);
        View me = fragment(main, FiveFragment.class).getView();
        assertEquals(member.nickname, ((TextView) me.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.v_red).getVisibility());

        click(main, R.id.iv_message);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("系统通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("欢迎加入", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Leaving the Me tab and returning reloads it; the message has been seen by now, so the
        // dot is gone.
        click(main, R.id.ll_tab_four);
        click(main, R.id.ll_tab_five);
        assertEquals(View.GONE, me.findViewById(R.id.v_red).getVisibility());

        int[] entries = {R.id.ll_user_info, R.id.iv_setting, R.id.ll_safe_setting, R.id.ll_invite, R.id.ll_help_center, R.id.ll_shop_binding,
                R.id.ll_tea_order, R.id.ll_order0, R.id.ll_order1, R.id.ll_order2, R.id.ll_order3, R.id.ll_news, R.id.ll_tea_shop, R.id.ll_address};
        // The Invite entry here opens the team package's class, named in full to tell it from the
        // settings InviteActivity imported above; all four ll_order entries open the same order
        // list.
        Class<?>[] screens = {UserInfoActivity.class, SettingActivity.class, SafeSettingActivity.class, cn.norveren.teamall.ui.team.InviteActivity.class,
                HelpActivity.class, FinancialOrderListActivity.class, TeaOrderListActivity.class, TeaOrderListActivity.class, TeaOrderListActivity.class,
                TeaOrderListActivity.class, TeaOrderListActivity.class, MyNewsActivity.class, TeaShopActivity.class, AddressListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), startedScreen(main));
        }
        // The asset entry starts no screen; it switches the main screen to tab 2.
        click(main, R.id.ll_asset);
        assertShown(main, 2);

        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals(member.nickname, text(info, R.id.tv_nickname));
        assertEquals(member.phone, text(info, R.id.tv_phone));
        assertEquals(member.inviterCode, text(info, R.id.tv_invite_code));
    }

    @Test
    public void settingsShowHelpAboutAndLogOut() {
        signIn();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_about);
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(Const.ABOUT_UE_URL, about.getStringExtra("url"));

        click(setting, R.id.ll_help);
        HelpActivity help = next(setting, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.rc_list);
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 0);
        HelpDetailActivity detail = next(help, HelpDetailActivity.class);
        assertEquals("<p>在登录页点击注册，填写手机号、短信验证码和密码。</p>", loadedData(detail.findViewById(R.id.webview_help_detail)));

        // The settings' own InviteActivity only needs to open and be shown.
        assertTrue(open(InviteActivity.class).getWindow().getDecorView().isShown());

        // Cancelling the confirm dialog keeps the token and starts nothing.
        click(setting, R.id.ll_login_out);
        assertEquals("确定退出当前账号吗?", dialogText(R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(SPUtils.getToken().isEmpty());
        assertNull(shadowOf(setting).getNextStartedActivity());

        click(setting, R.id.ll_login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming opens login with CLEAR_TOP and clears the saved token, the saved user and the
        // cached user's phone.
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", SPUtils.getToken());
        assertNull(SPUtils.getUser(setting));
        assertNull(MyApp.getUserBean().getPhone());
    }

    @Test
    public void helpThatDidNotArriveIsAskedForAgain() {
        signIn();
        HelpActivity[] help = new HelpActivity[1];
        // A refused answer shows the server's message and leaves pull-to-refresh enabled so the
        // user can ask again; a failed connection must leave it enabled too.
        refused("系统繁忙", () -> help[0] = open(HelpActivity.class));
        assertEquals("系统繁忙", toast());
        assertTrue(help[0].findViewById(R.id.refreshLayout).isEnabled());
        offline(() -> help[0] = open(HelpActivity.class));
        assertTrue(help[0].findViewById(R.id.refreshLayout).isEnabled());
        // A screen closed before the failure arrives must not crash.
        offline(() -> closeEarly(HelpActivity.class));

        withItems("help", 21, () -> {
            RecyclerView list = open(HelpActivity.class).findViewById(R.id.rc_list);
            // 21 items means 20 on the first page and the last one after the failed second page is
            // asked for again.
            assertEquals(21, failThenRetry(list));
        });
    }

    @Test
    public void detailsOfAnUnknownOrUnloadedEntryCrashNothing() {
        signIn();
        Intent help = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class);
        // Id 99 matches no help entry, so nothing is loaded into the WebView.
        HelpDetailActivity unknown = open(HelpDetailActivity.class, new Intent(help).putExtra("id", "99"));
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.webview_help_detail)).getLastLoadDataWithBaseURL());
        // It asks as it is created: closed before the answer arrives.
        Robolectric.buildActivity(HelpDetailActivity.class, help.putExtra("id", "1")).create().destroy();
        settle();
        // An unknown notice id ends in a toast rather than a crash.
        open(NoticeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("id", "99"));
        assertEquals("公告不存在", toast());
    }

    @Test
    public void anUnknownTokenLogsOutAndOpensLogin() {
        signIn();
        MainActivity main = open(MainActivity.class);
        // With the token dropped on the server, the Me tab's next request meets a token it no
        // longer knows.
        server.store().dropToken(SPUtils.getToken());
        click(main, R.id.ll_tab_five);

        assertEquals("登录已失效，请重新登录", toast());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets loginEnable true, and both the saved token and the saved user are
        // cleared.
        assertTrue(login.getBooleanExtra("loginEnable", false));
        assertEquals("", SPUtils.getToken());
        assertNull(SPUtils.getUser(main));
    }

    @Test
    public void callsNoScreenMakesAreAnswered() {
        // abc123 is the sign-in password, which the password change below must give as the old
        // one.
        Member member = signIn("abc123");
        String old = SPUtils.getToken();
        // Refreshing replaces the token: the old one no longer maps to a member, while tokenHead +
        // token maps to the same member.
        BaseHttpBean refreshed = call(callback -> RemoteDataSource.getInstance().refreshToken(callback));
        TokenBean token = new Gson().fromJson(refreshed.getData(), TokenBean.class);
        assertNull(server.store().memberByToken(old));
        assertEquals(member, server.store().memberByToken(token.getTokenHead() + token.getToken()));
        // Later calls must send the new token, so it is saved here.
        SPUtils.saveToken(token.getTokenHead() + token.getToken());

        // The second field is checked against the current password: abc000 is refused, abc123
        // accepted, and after that xyz789 logs in.
        String wrong = StringUtils.buildJson(new ModifyPassJsonBean("xyz789", "abc000", member.phone, "0"));
        assertEquals("原密码错误", call(callback -> RemoteDataSource.getInstance().updatePassword(wrong, callback)).getMessage());
        String right = StringUtils.buildJson(new ModifyPassJsonBean("xyz789", "abc123", member.phone, "0"));
        assertEquals(200, call(callback -> RemoteDataSource.getInstance().updatePassword(right, callback)).getCode());
        assertEquals(200, login(member.phone, "xyz789").getCode());

        BaseHttpBean updated = call(callback -> RemoteDataSource.getInstance().updateUserInfo("{\"nickname\":\"茶友\"}", callback));
        assertEquals("茶友", new Gson().fromJson(updated.getData(), UserBean.class).getNickname());
        assertEquals("茶友", member.nickname);
        // A nickname of only a space counts as empty.
        assertEquals("昵称不能为空", call(callback -> RemoteDataSource.getInstance().updateUserInfo("{\"nickname\":\" \"}", callback)).getMessage());

        // After logout the saved token no longer maps to a member.
        assertEquals(200, call(callback -> RemoteDataSource.getInstance().logout(callback)).getCode());
        assertNull(server.store().memberByToken(SPUtils.getToken()));
    }
}
