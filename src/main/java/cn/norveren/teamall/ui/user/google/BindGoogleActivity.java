/*
 * Screen that binds an authenticator code to the logged-in account by sending the code typed into
 * et_google_code together with an SMS code. The SMS can only be requested after a captcha: tapping
 * send opens TCaptchaAuthActivity for result 202, onActivityResult passes the returned params to
 * checkVerifyCode, and a 200 answer there chains into sendMessageCode, which asks for an SMS to
 * the stored phone. A successful send starts a 60-second countdown that locks the send button.
 * countDownTimer is shared between showCountDownTime and onDestroy, which cancels it before the
 * activity goes away.
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.BindGoogleJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.TextWatcher;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;

/**
 * 类描述：绑定谷歌验证码
 */
public class BindGoogleActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_hide_phone)
    TextView tv_hide_phone;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_google_code)
    EditText et_google_code;
    @BindView(R.id.et_msg_code)
    EditText et_msg_code;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Null until the first successful SMS send, then set by showCountDownTime; onDestroy cancels
     * it and sets it back to null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_code_bind;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "");
        addEditTextListener();
        // getUserBean() is used directly, so this screen assumes a logged-in user with a phone
        // number.
        tv_hide_phone.setText(StringUtils.getHidePhone(MyApp.getUserBean().getPhone()));
    }

    /**
     * Both watchers apply the same rule, so whichever field changes, the commit button reflects
     * both: "123456" with an empty SMS field leaves it disabled, and typing any SMS digit enables
     * it.
     */
    private void addEditTextListener() {
        et_google_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String google_code = et_google_code.getText().toString();
                String msg_code = et_msg_code.getText().toString();
                boolean enabled = !TextUtils.isEmpty(google_code) && !TextUtils.isEmpty(msg_code);
                tv_commit.setEnabled(enabled);
            }
        });

        et_msg_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String google_code = et_google_code.getText().toString();
                String msg_code = et_msg_code.getText().toString();
                boolean enabled = !TextUtils.isEmpty(google_code) && !TextUtils.isEmpty(msg_code);
                tv_commit.setEnabled(enabled);
            }
        });
    }

    /**
     * The bean takes the SMS code first and the typed code second. On a result-ok answer
     * MainActivity is started on top, without finishing this screen; otherwise the server's
     * message is toasted.
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        String google_code = et_google_code.getText().toString();
        String msg_code = et_msg_code.getText().toString();
        BindGoogleJsonBean googleJsonBean = new BindGoogleJsonBean(msg_code, google_code);
        String json = StringUtils.buildJson(googleJsonBean);

        RemoteDataSource.getInstance().bindGoogle(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    startActivity(new Intent(BindGoogleActivity.this, MainActivity.class));
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    /**
     * The clicked view passed in is not used; tapping send only opens the captcha, and the SMS
     * request follows from onActivityResult once the captcha passes.
     */
    @OnClick(R.id.tv_send_code)
    public void sendMessage(TextView tvSendCode) {
        showVerifyDialog();
    }

    /**
     * 旧式图标拖拽验证
     */
    private void showVerifyDialog1() {
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this)
                .setAlpha(0.7f)
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.i("onSuccess", result);
                        new Gson().fromJson(result, VerifyBean.class);
                    }

                    @Override
                    public void onFail(String e) {

                    }

                    @Override
                    public void onError(String error_code) {

                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build();
        QPCaptcha.getInstance().verify(config); //调用验证方法
    }

    /**
     * 验证成功后发送验证码
     */
    private void sendMessageCode() {

        // Disabled before the request so further taps cannot fire a second send while it is
        // pending; both callbacks re-enable it unless the countdown takes over.
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageCodeCommon(MyApp.getUserBean().getPhone(),
                new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean obj) {
                        if (tvSendCode == null) return;

                        ToastUtils.showToast(obj.getMessage());
                        hideLoadingPopup();
                        // The server message is toasted for both outcomes; code 200 means sent and
                        // starts the countdown, and any other code restores the label so the user
                        // can retry.
                        if (obj.getCode() != 200) {
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("发送验证码");
                        } else {
                            showCountDownTime(tvSendCode);
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        if (tvSendCode == null) return;
                        ToastUtils.showToast(toastMessage);
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("发送验证码");
                        hideLoadingPopup();
                    }
                });

    }

    /**
     * The timer runs 60 000 ms with a tick every 1000 ms, and onTick divides with integer
     * truncation, so 59 850 ms left shows as "59秒后可重发". onFinish restores the label and re-enables
     * the button.
     */
    private void showCountDownTime(TextView tvSendCode) {

        tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {

                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback updates the button after
        // the screen is torn down; nulling it keeps the check idempotent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

        // The captcha instance is released on every destroy, whether or not a captcha was shown on
        // this screen.
        QPCaptcha.getInstance().release();
    }


    @OnClick(R.id.tv_paste)
    public void pasteKey() {
        // Fills et_google_code from the clipboard through AppUtils; the watcher then re-evaluates
        // the commit button.
        AppUtils.pasteText(this, et_google_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 must match the request code in showVerifyDialog; a cancelled captcha or any other
        // result is ignored, and a successful one must carry a "ParamsBean" extra.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }
    }


    /**
     * 显示图标验证
     */
    private void showVerifyDialog() {
        Intent it = new Intent(this, TCaptchaAuthActivity.class);
        // Opens the captcha screen; its result comes back through onActivityResult with this same
        // request code.
        startActivityForResult(it, 202);
    }

    /**
     * check校验验证码
     */
    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        // The loading popup shown here is hidden by sendMessageCode's callbacks on success. On the
        // other paths it is hidden below, unless the screen is already gone.
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // tvSendCode becomes null when the bindings are cleared, so an answer that arrives
                // after the screen is gone is dropped, here and in sendMessageCode's callbacks.
                if (tvSendCode == null) return;
                // Only code 200 moves on to the SMS request, which keeps the loading popup up
                // until its own callbacks hide it.
                if (entity.getCode() == 200) {
                    sendMessageCode();
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    hideLoadingPopup();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                hideLoadingPopup();
            }
        });
    }
}
