/*
 * First step of the setup flow: it shows a titled screen where tapping tv_download opens a fixed
 * download link with an ACTION_VIEW intent, and tapping iv_next moves to SaveGoogleKey1Activity.
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 下载 google 第一步
 */

public class BindGoogleDownload0Activity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_google_code;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "下载并安装");

    }

    @OnClick(R.id.tv_download)
    public void startDownload(){
        // An implicit ACTION_VIEW intent, so the system chooses which installed app opens the
        // link.
        Intent intent = new Intent();
        intent.setData(Uri.parse("https://download.example/android_ga"));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    @OnClick(R.id.iv_next)
    public void startNext(){

        // This screen is not finished, so going back from the next step returns here.
        startActivity(new Intent(this, SaveGoogleKey1Activity.class));

    }
}
