/*
 * Runs the settings screen. It shows the installed version name, opens help and about pages,
 * confirms logout, and checks for an update when the version row is tapped. The version check
 * parses the server data as VersionBean and stores its download URL in the shared
 * UrlContainer.DOWNLOAD_URL. It then compares version names by plain string equality, so any
 * difference offers the update dialog.
 */
package cn.norveren.teamall.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.VersionBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.ui.login.LoginActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.ll_title)
  ViewGroup ll_title;
  @BindView(R.id.tv_version)
  TextView tv_version;

  private AlertDialog dialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initViews() {
    setTitle(ll_title, "设置");
    ImmersionBar.setTitleBar(this, ll_title);

    String version = AppUtils.getVersionName(this);
    tv_version.setText(version);
  }

  @OnClick(R.id.ll_version)
  public void onVersionClick() {
    checkVersion();
  }

  @OnClick(R.id.ll_help)
  public void startHelp() {
    startActivity(new Intent(this, HelpActivity.class));
  }

  @OnClick(R.id.ll_login_out)
  public void onLogoutClick() {
    MyDialog.getInstance(this,
        "确定退出当前账号吗?", "", "确定", "取消",
        true, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
            // CLEAR_TOP removes activities above an existing LoginActivity in the task, and
            // SINGLE_TOP reuses that instance instead of creating another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            MyApp.logout();
          }
        });
  }

  @OnClick(R.id.ll_about)
  public void onAboutClick() {
    WebviewActivity.actionStart(this, "关于我们", Const.ABOUT_UE_URL, false);
  }

  private void checkVersion() {
    RemoteDataSource.getInstance().getVersion(new DataCallback<BaseHttpBean>() {
      @Override
      public void onDataLoaded(BaseHttpBean entity) {
        if (entity.getCode() == 200) {
          // The data is parsed only on code 200; any other code just shows the server message.
          VersionBean versionBean = new Gson().fromJson(entity.getData(),VersionBean.class);
          String versionName = AppUtils.getVersionName(SettingActivity.this);
          String netVerison = versionBean.getAppVersion();
          // The shared download URL is written before the checks, so it changes even when the
          // versions match or one is empty.
          UrlContainer.DOWNLOAD_URL = versionBean.getAppUrl();

          // If either version name is empty, the check ends with an error toast and no dialog.
          if (TextUtils.isEmpty(versionName) || TextUtils.isEmpty(netVerison)) {
            ToastUtils.showToast("版本信息异常");
          } else if (!versionName.equals(netVerison)) {
            showUpdateDialog(netVerison, UrlContainer.DOWNLOAD_URL);
          } else {

            ToastUtils.showToast("已经是最新版本");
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

  /**
   * version is shown in the message, and downloadUrl is the URL opened on confirm.
   */
  private void showUpdateDialog(final String version, final String downloadUrl) {
    // The returned dialog is held in this local, not in the dialog field.
    AlertDialog dialog = MyDialog.getInstance(this, "升级提示",
        "发现新版本" + version + "\n是否现在更新",
        "立即更新", "", false, new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Intent intent = new Intent();
        intent.setData(Uri.parse(downloadUrl));
        intent.setAction(Intent.ACTION_VIEW);
        // The download link is opened with ACTION_VIEW, so the download is left to whichever app
        // handles that URI.
        startActivity(intent);

      }
    });

    // Only cancelling the dialog sets MyApp.versionChecked; pressing the update button does not.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        MyApp.versionChecked = true;
      }
    });
  }
}
