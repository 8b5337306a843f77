/*
 * Shows the secret key fetched from the server, lets the user copy it, and passes the displayed
 * text to InputGoogleKeyActivity as the "key" extra for confirmation. The key is held only as
 * tv_google_key's text, so the next screen compares against whatever that view shows when next is
 * tapped.
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.SecretKeyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class SaveGoogleKey1Activity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_google_key)
    TextView tv_google_key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_save_key;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "备份钥匙");
    }

    @OnClick(R.id.tv_copy)
    public void copyKey() {
        String keyStr = tv_google_key.getText().toString();
        // Skipping empty text avoids copying a blank key and reporting success before the fetch
        // has filled the view.
        if (!TextUtils.isEmpty(keyStr)) {
            AppUtils.copyText(this, keyStr);
            ToastUtils.showToast("复制成功");
        }
    }

    @Override
    protected void requestData() {
        // Keeps the base behavior and then starts the key request.
        super.requestData();
        getGoogleKey();
    }

    /**
     * 从服务器获取谷歌密钥
     */
    private void getGoogleKey() {
        RemoteDataSource.getInstance().getGoogleSecretKey(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean baseHttpBean) {
                if (baseHttpBean.isResultOk()) {
                    // The payload is parsed into SecretKeyBean and only its secretKey is shown; a
                    // result that is not OK shows the server message instead.
                    SecretKeyBean secretKeyBean = new Gson().fromJson(baseHttpBean.getData(), SecretKeyBean.class);
                    tv_google_key.setText(secretKeyBean.getSecretKey());
                } else {
                    ToastUtils.showToast(baseHttpBean.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String error) {

            }
        });
    }

    @OnClick(R.id.iv_next)
    public void startNext() {
        // If this is tapped before the fetch completes, it passes an empty string, which the next
        // screen never matches because it rejects empty input.
        String keyStr = tv_google_key.getText().toString();
        Intent intent = new Intent(this, InputGoogleKeyActivity.class);
        intent.putExtra("key", keyStr);
        startActivity(intent);
    }
}
