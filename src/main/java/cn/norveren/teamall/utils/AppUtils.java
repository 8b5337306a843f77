/*
 * Static helpers shared by the app's screens: app version, device IPv4 address and Android ID, dp
 * to pixel conversion, clipboard copy and paste, and two gates that check the member before an
 * action. The gates read member and user state held in MyApp and, when a check fails, show a toast
 * and open the screen that resolves it. refreshCreditIfNeed fills MyApp's member record from the
 * server so that later checkCreditStatus calls see the current authStatus. Once that record has
 * passed (status 2), refreshCreditIfNeed makes no further request.
 */
package cn.norveren.teamall.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.credit.CreditActivity;
import cn.norveren.teamall.ui.setting.ModifyPassPayActivity;
import cn.norveren.teamall.ui.user.SafeSettingActivity;

import com.google.gson.Gson;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AppUtils {

    /**
     * Reads versionName of the app's own package, and gives "" rather than throwing when the
     * package manager cannot find it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The first IPv4 address of this device that is not the loopback one, or "" when there is none.
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, so
            // with several networks up the first match wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, and so is the loopback address.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, so 28 px. ScreenUtils.dip2px uses the same formula.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //复制到剪贴板
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there; "text" is only the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    //粘贴剪贴板的文字
    public static void pasteText(Context context, TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // With nothing on the clipboard the TextView keeps its current text; coerceToText also
        // turns a Uri or Intent item into text.
        if (clip != null && clip.getItemCount() > 0) {
            textView.setText(clip.getItemAt(0).coerceToText(context));
        }
    }

    /**
     * True once the real-name check has passed (authStatus 2). Otherwise a toast tells why, and
     * for status 0 or 3 the credit screen opens.
     */
    public static boolean checkCreditStatus(Activity activity) {
        AuthMemberBean memberData = MyApp.getMemberData();
        // A missing member record counts as status 0, so that user is sent to the credit screen.
        int authStatus = memberData == null ? 0 : memberData.getAuthStatus();
        if (authStatus == 2) {
            return true;
        }
        // Status 1 only shows a toast and opens nothing.
        if (authStatus == 1) {
            ToastUtils.showToast("实名认证审核中");
            return false;
        }
        ToastUtils.showToast("请先完成实名认证");
        Intent intent = new Intent(activity, CreditActivity.class);
        // Only for status 3 does the existing record travel with the intent. Any other status
        // apart from 1 and 2 opens the credit screen with no extra.
        if (authStatus == 3) {
            intent.putExtra("authMemberBean", memberData);
        }
        activity.startActivity(intent);
        return false;
    }

    /**
     * True when the member has a pay password; otherwise the screen that sets one opens.
     */
    public static boolean getPayPassStatus(Activity activity) {
        // MyApp.getUserBean() is read without a null check, so a user bean must already be loaded.
        if (MyApp.getUserBean().isPayPassword()) {
            return true;
        }
        ToastUtils.showToast("请先设置交易密码");
        ModifyPassPayActivity.actionStart(activity);
        return false;
    }

    /**
     * Refreshes MyApp's record without a screen to update.
     */
    public static void refreshCreditIfNeed() {
        refreshCreditIfNeed(null);
    }

    /**
     * Loads the real-name record into MyApp unless it has already passed, and hands it to the
     * safe-setting screen when one is given.
     */
    public static void refreshCreditIfNeed(SafeSettingActivity activity) {
        AuthMemberBean memberData = MyApp.getMemberData();
        // Once the record has passed, the cached copy is reused and no request is made.
        if (memberData != null && memberData.getAuthStatus() == 2) {
            if (activity != null) {
                activity.setUserData(memberData);
            }
            return;
        }
        // Without a login no request is made, the cached record stays as it is, and the activity
        // is not updated.
        if (!MyApp.instance.isLogin()) {
            return;
        }
        RemoteDataSource.getInstance().queryCredit(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Any code other than 200 leaves MyApp's record unchanged. The failure callback
                // below also does nothing, so the caller gets no signal.
                if (entity.getCode() != 200) {
                    return;
                }
                // The parsed record is stored whatever its status, so a record that has not passed
                // is fetched again on the next call.
                AuthMemberBean authMemberBean = new Gson().fromJson(entity.getData(), AuthMemberBean.class);
                MyApp.setMemberData(authMemberBean);
                // The response can arrive after the screen has closed, so a destroyed activity is
                // not touched.
                if (activity != null && !activity.isDestroyed()) {
                    activity.setUserData(authMemberBean);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }
}
