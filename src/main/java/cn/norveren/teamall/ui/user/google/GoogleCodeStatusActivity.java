/*
 * Status screen with a titled header whose ll_google_code row opens UnBindGoogleActivity when
 * tapped.
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 谷歌验证码绑定状态
 */

public class GoogleCodeStatusActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_code_status;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "谷歌验证码");
    }

    /**
     * Starts the unbind screen on top of this one without finishing it.
     */
    @OnClick(R.id.ll_google_code)
    public void startUnBind() {
        startActivity(new Intent(this, UnBindGoogleActivity.class));
    }
}
