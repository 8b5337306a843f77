/*
 * Hosts five tabbed fragments and runs the checks that follow startup. All five fragments are
 * created in initFragments, but only the first is added at first. showFragment adds each of the
 * others the first time it is shown, then hides and shows them, and currentPosition records the
 * visible one. requestData checks the app version until MyApp.versionChecked is set, which may
 * lead to the update dialog or the one-time dialog from showThousandDialog. It also refreshes the
 * user, and onResume uploads login info until an upload succeeds. The activity also handles a
 * double-press Back exit and turns a scan result with request code 201 into a PayActivity launch.
 */
package cn.norveren.teamall.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.bean.VersionBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.exchange.PayActivity;
import cn.norveren.teamall.ui.main.fragment.FiveFragment;
import cn.norveren.teamall.ui.main.fragment.FourFragment;
import cn.norveren.teamall.ui.main.fragment.OneFragment;
import cn.norveren.teamall.ui.main.fragment.ThreeFragment;
import cn.norveren.teamall.ui.main.fragment.TwoFragment;
import cn.norveren.teamall.ui.newSection.ThousandPeopleActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.LogUtil;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;

public class MainActivity extends BaseActivity {

    @BindViews({R.id.iv_tab_one, R.id.iv_tab_two, R.id.iv_tab_three, R.id.iv_tab_four, R.id.iv_tab_five})
    ImageView[] iv_tabs;

    @BindViews({R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four, R.id.tv_tab_five})
    TextView[] tv_tabs;

    @BindViews({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five})
    LinearLayout[] tabs;

    private Fragment[] fragments;
    /**
     * Index of the visible fragment; it starts at 0 because initFragments adds and shows
     * fragments[0].
     */
    int currentPosition = 0;
    /**
     * Time of the last Back press; at 0 the first press can never count as a second one.
     */
    private long mExitTime;

    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five})
    public void setTabSelected(LinearLayout view) {
        // An unknown id falls through to position 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.ll_tab_one:
                position = 0;
                break;
            case R.id.ll_tab_two:
                position = 1;
                break;
            case R.id.ll_tab_three:
                position = 2;
                break;
            case R.id.ll_tab_four:
                position = 3;
                break;
            case R.id.ll_tab_five:
                position = 4;
                break;
            default:
                break;
        }
        setTabSelectedByPosition(position);
        showFragment(position);
        // Credit is refreshed on every tab click as well as in onResume.
        AppUtils.refreshCreditIfNeed();
    }

    public void selectThree() {
        setTabSelectedByPosition(2);
        showFragment(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        initTabs();
        initFragments();
        // Here currentPosition is 0 and the target is 2, so showFragment hides fragments[0] and
        // adds fragments[2], and the third tab is what the user sees first.
        selectThree();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void requestData() {
        // An exception thrown while starting the version check is swallowed, so refreshUserData
        // still runs.
        try {
            // The flag is set only when no newer version exists or the update dialog is cancelled,
            // so a pending update makes each later call check again.
            if (!MyApp.versionChecked) {
                getVersion();
            }
        } catch (Exception ignored) {

        }
        refreshUserData();
    }

    public void refreshUserData() {
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Only code 200 replaces the user in MyApp; on failure the old user stays and a
                // toast is shown.
                if (entity.getCode() == 200) {
                    UserBean userBean = new Gson().fromJson(entity.getData(), UserBean.class);
                    MyApp.setUser(userBean);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.refreshCreditIfNeed();
        // Called on every resume, but uploadLoginInfo returns early once an upload has succeeded.
        uploadLoginInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // LoginActivity sets startLogin after a successful login, which brings the third tab back
        // to the front.
        boolean startLogin = intent.getBooleanExtra("startLogin", false);
        if (startLogin) {
            selectThree();
        }
    }

    private void initTabs() {
        // currentPosition is still 0 here, so the first tab is marked until selectThree moves the
        // mark.
        setTabSelectedByPosition(currentPosition);
    }

    private void setTabSelectedByPosition(int position) {
        // The three view arrays are bound from the five ids in the same order, so index i covers
        // the icon and text of one tab.
        for (int i = 0; i < tabs.length; i++) {
            iv_tabs[i].setSelected(position == i);
            tv_tabs[i].setSelected(position == i);
        }
    }

    private void initFragments() {
        fragments = new Fragment[5];
        fragments[0] = new OneFragment();
        fragments[1] = new TwoFragment();
        fragments[2] = new ThreeFragment();
        fragments[3] = new FourFragment();
        fragments[4] = new FiveFragment();
        // 添加一個
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // commitAllowingStateLoss commits even after the state has been saved, accepting the loss
        // of that state rather than throwing.
        ft.add(R.id.container, fragments[0]).show(fragments[0]).commitAllowingStateLoss();

    }

    /**
     * 切換到前臺導航對應的頁面
     * 前臺導航條位置序號
     */
    protected void showFragment(int position) {

        // Tapping the current tab again starts no transaction.
        if (currentPosition == position) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // 隱藏上一個
        ft.hide(fragments[currentPosition]);
        // Adding a fragment that is already added would throw, so each fragment is added only once
        // and merely shown afterwards.
        if (!fragments[position].isAdded()) {
            ft.add(R.id.container, fragments[position]);
        }
        //添加并顯示一個
        ft.show(fragments[position]).commitAllowingStateLoss();
        currentPosition = position;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果两次按键时间间隔大于2000毫秒，则不退出
            if (System.currentTimeMillis() - mExitTime < 2000) {
                this.finish();
            } else {
                mExitTime = System.currentTimeMillis();// 更新mExitTime
                ToastUtils.showToast("请再按一次退出程序");
            }
            return true;// 不再执行后续操作
        } else {
            // Every key except Back falls through to the default handling.
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the scan result with request code 201, whose text arrives in the codedContent
        // extra.
        if (requestCode == 201 && resultCode == RESULT_OK && null != data) {
            String content = data.getStringExtra("codedContent");
            LogUtil.i(content);
            // The text needs a '?' that is not the last character. For example, "pay/abc?id=7"
            // gives "pay/abc" and "id=7", and "a?b?c" splits into three pieces, of which only "a"
            // and "b" are passed.
            if (!TextUtils.isEmpty(content) && content.contains("?") && !content.endsWith("?")) {
                String[] codeText = content.split("\\?");
                PayActivity.actionStart(this, codeText[0], codeText[1], "");
            } else {
                ToastUtils.showToast("请扫描正确的收款二维码");
            }
        }
    }

    private void getVersion() {
        RemoteDataSource.getInstance().getVersion(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Success here is judged by isResultOk, while the other requests in this class
                // compare the code with 200.
                if (entity.isResultOk()) {
                    VersionBean versionBean = new Gson().fromJson(entity.getData(), VersionBean.class);
                    if (versionBean == null) {
                        return;
                    }
                    String localVersion = AppUtils.getVersionName(MainActivity.this);
                    String remoteVersion = versionBean.getAppVersion();
                    // The download URL is stored globally whether or not an update is offered.
                    UrlContainer.DOWNLOAD_URL = versionBean.getAppUrl();
                    if (!TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(remoteVersion)) {
                        // Compared part by part as numbers, so "1.10.0" is newer than "1.9.0". A
                        // part counts by its leading digits ("0-beta" as 0), a missing one as 0.
                        String[] local = localVersion.split("\\."), remote = remoteVersion.split("\\.");
                        int newer = 0;
                        // The loop stops at the first part that differs. Remote "2.0" against
                        // local "2.0.0" compares 2/2, 0/0, then a missing part (0) against 0, so
                        // it is not newer.
                        for (int i = 0; newer == 0 && i < Math.max(local.length, remote.length); i++) {
                            newer = Long.compare(versionPart(remote, i), versionPart(local, i));
                        }
                        if (newer > 0) {
                            showUpdateDialog(remoteVersion, UrlContainer.DOWNLOAD_URL, versionBean.getAppContent());
                        } else {
                            // This branch runs when the versions are equal and also when the local
                            // version is higher.
                            showThousandDialog();
                            MyApp.versionChecked = true;
                        }
                    } else {
                        ToastUtils.showToast("版本信息异常");
                    }
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /** The number that part i of a version starts with, 0 if it has none. */
    private static long versionPart(String[] parts, int i) {
        // Everything from the first non-digit onward is cut, and the leading "0" lets an empty
        // part parse as 0: "12rc3" becomes "012", which is 12, and "beta" becomes "0". A part with
        // more digits than a long can hold makes parseLong throw NumberFormatException.
        return Long.parseLong("0" + (i < parts.length ? parts[i].replaceAll("\\D.*", "") : ""));
    }

    private void showUpdateDialog(String version, String downloadUrl, String content) {
        AlertDialog dialog = MyDialog.createUpdateDialog(this, version, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The URL is opened with ACTION_VIEW, so another app handles the download.
                intent.setData(Uri.parse(downloadUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });
        // With setCancelable(false), Back and outside taps do not cancel the dialog, so the
        // listener below runs only when something calls cancel() on it.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling marks the check as done for this run and moves on to the same dialog
                // shown when no update is needed.
                MyApp.versionChecked = true;
                showThousandDialog();
            }
        });
    }

    public void uploadLoginInfo() {
        // Does nothing once an upload has succeeded in this run or while no user is logged in.
        if (MyApp.uploadLoginInfo || !MyApp.instance.isLogin()) {
            return;
        }
        String appVersion = AppUtils.getVersionName(this);
        String ip = AppUtils.getIPAddress(this);
        String deviceId = AppUtils.getDeviceId(this);
        String json = new Gson().toJson(new JsonBean.UploadLoginInfoBean(ip, appVersion, deviceId));
        Log.i("uploadLoginInfo", json);
        RemoteDataSource.getInstance().uploadLoginInfo(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.getCode() == 200) {
                    Log.i("uploadLoginInfo", "success");
                    // The flag is set only on code 200, so a failed upload is tried again on the
                    // next resume.
                    MyApp.uploadLoginInfo = true;
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                Log.i("uploadLoginInfo", "fail");
            }
        });
    }

    public void showThousandDialog() {
        boolean showDialogThousand = SPUtils.getShowDialogThousand();
        // The dialog appears only while the stored flag is false. The flag is set right after the
        // dialog is created, before any click, so it shows at most once.
        if (!showDialogThousand) {
            MyDialog.createThousandDialog(
                    this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MainActivity.this, ThousandPeopleActivity.class));
                        }
                    });
            SPUtils.setShowDialogThousand();
        }
    }
}
