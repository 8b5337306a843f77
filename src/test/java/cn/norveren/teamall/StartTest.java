/*
 * Two Robolectric tests of app start-up built on TestBase. The first starts the activity the
 * manifest marks as launcher and pages to the last of its three guide pages. It then clicks
 * through and checks that the guide records it was shown, finishes, and hands over to a login
 * screen prefilled with the saved phone; a second launch must skip the pages. The second test
 * signs in, then opens every activity the manifest declares under the app's package, adding the
 * extras that extras() supplies. It collects each failure so that one run reports every screen
 * that did not open.
 */
package cn.norveren.teamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.FastExchangeSettingBean;
import cn.norveren.teamall.bean.GoodDetailData;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.bean.ReleaseScoreBean;
import cn.norveren.teamall.common.DataType;
import cn.norveren.teamall.ui.login.LoginActivity;
import cn.norveren.teamall.utils.SPUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends TestBase {

    @Test
    public void launcherShowsTheGuideThenLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApp);
        // Saved before launch so the phone field on the login screen can be checked against it.
        SPUtils.savePhone(context, "13912345678");
        // The launcher activity is read from the manifest instead of being named, so the test
        // follows whichever activity the manifest marks as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity guide = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // Passing false jumps straight to the last page without a scroll animation; idling the
        // main looper then runs the pending layout.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            assertTrue(page.isShown());
            // Only pages with a click listener are clicked; the assertions below rely on one of
            // those clicks ending the guide.
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }

        // The guide must have stored that it was seen, as read back through
        // SPUtils.getShowGuideImages.
        assertTrue(SPUtils.getShowGuideImages());
        assertTrue(guide.isFinishing());
        LoginActivity login = next(guide, LoginActivity.class);
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.et_user_phone)).getText().toString());

        // Seen once: the next launch goes straight on to login, without the guide's pages.
        Activity again = open(guide.getClass(), launch);
        // No pager children means the guide built no pages this time before moving on.
        assertEquals(0, ((ViewPager) again.findViewById(R.id.viewpager)).getChildCount());
        assertTrue(again.isFinishing());
        assertEquals("13912345678", text(next(again, LoginActivity.class), R.id.et_user_phone));
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES makes the PackageInfo carry the activities declared in the manifest.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Activities declared by libraries, whose names lie outside the app's package, are
            // skipped.
            if (!info.name.startsWith(context.getPackageName())) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                Activity activity = Robolectric.buildActivity(type, extras(new Intent(context, type))).setup().get();
                settle();
                assertTrue(activity.getWindow().getDecorView().isShown());
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        // Comparing against an empty list puts every failing name and its exception into the
        // assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** The extras that the screens which open these put in their intents. */
    private static Intent extras(Intent intent) {
        Gson gson = new Gson();
        // getShortClassName gives names relative to the package, with a leading dot, which is the
        // form the cases match.
        switch (intent.getComponent().getShortClassName()) {
            case ".ui.activity.LoanDetailActivity":
                // Beans are parsed from small JSON objects, so only the listed fields are set and
                // the rest stay as Gson's construction leaves them.
                return intent.putExtra("detail", gson.fromJson("{\"id\":1,\"yield\":5,\"picUrl\":\"\"}", LoanBean.ListBean.class));
            case ".ui.asset.FastExchangeActivity":
                return intent.putExtra("exchangeBean", gson.fromJson("{\"coinName\":\"TEA\",\"dealCoinName\":\"USDT\"}", FastExchangeSettingBean.class));
            case ".ui.asset.ScoreDetailActivity":
                return intent.putExtra("frozenBalance", "0").putExtra("balance", "0");
            case ".ui.common.ListActivity":
                return intent.putExtra("title", "记录").putExtra("dataType", DataType.DATA_TYPE_ACCOUNT_RECORD);
            case ".ui.exchange.PayActivity":
                return intent.putExtra("phone", "").putExtra("coin", "TEA").putExtra("balance", "0");
            case ".ui.news.NewsDetailActivity":
                // The cast selects the Serializable overload of putExtra.
                return intent.putExtra("bean", (Serializable) gson.fromJson("{\"id\":1}", NewsBean.ListBean.class));
            case ".ui.news.PreviewActivity":
                return intent.putExtra("url", "").putExtra("index", 0);
            case ".ui.score.ScoreTaskActivity":
                return intent.putExtra("bean", (Serializable) gson.fromJson("{\"id\":1}", ReleaseScoreBean.ListBean.class)).putExtra("url", "");
            case ".ui.setting.NoticeDetailActivity":
                return intent.putExtra("id", "1");
            case ".ui.shop.OrderConfirmActivity":
                // Order confirmation needs both the product bean and the chosen sku, count and
                // price as string extras.
                return intent.putExtra("data", gson.fromJson("{\"product\":{\"name\":\"茶\",\"pic\":\"\"}}", GoodDetailData.class))
                        .putExtra("skuId", "1").putExtra("count", "1").putExtra("sku", "一盒").putExtra("price", "10");
            default:
                // Any other activity is opened with a bare intent.
                return intent;
        }
    }
}
