/*
 * Removes the Google binding after two proofs: an SMS code sent to the user's phone and a code
 * typed into the Google code field. Sending the SMS is gated by a captcha: tapping send opens
 * TCaptchaAuthActivity for result, the server checks the returned parameters, and only then is the
 * code requested and a 60-second resend countdown started. Commit posts both codes and opens
 * MainActivity on success, and onDestroy cancels the countdown timer.
 */
package cn.norveren.teamall.ui.user.google;

import android.app.Activity;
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

public class UnBindGoogleActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.et_msg_code)
    EditText et_msg_code;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_hide_phone)
    TextView tv_hide_phone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_google_code)
    EditText et_google_code;
    /**
     * Held in a field only so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;// 倒计时

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_code_unbind;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "");
        addEditTextListener();
        // The phone number is shown masked. The SMS goes to the same number from
        // MyApp.getUserBean().
        tv_hide_phone.setText(StringUtils.getHidePhone(MyApp.getUserBean().getPhone()));
    }

    /**
     * Both watchers apply the same rule to both fields, so editing either one updates commit,
     * which is enabled only while neither field is empty.
     */
    private void addEditTextListener() {
        et_google_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = et_google_code.getText().toString();
                String msgStr = et_msg_code.getText().toString();
                tv_commit.setEnabled(!TextUtils.isEmpty(keyStr) && !TextUtils.isEmpty(msgStr));
            }
        });
        et_msg_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = et_google_code.getText().toString();
                String msgStr = et_msg_code.getText().toString();
                tv_commit.setEnabled(!TextUtils.isEmpty(keyStr) && !TextUtils.isEmpty(msgStr));
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        String keyStr = et_google_code.getText().toString();
        String msgStr = et_msg_code.getText().toString();
        // The SMS code goes first and the Google code second into BindGoogleJsonBean, which is
        // then serialized as the request body.
        String jsonStr = StringUtils.buildJson(new BindGoogleJsonBean(msgStr, keyStr));
        RemoteDataSource.getInstance().unBindGoogle(jsonStr, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean baseHttpBean) {
                if (baseHttpBean.isResultOk()) {
                    // Success moves on to MainActivity; a rejected result leaves the inputs in
                    // place and shows the server message.
                    startActivity(new Intent(UnBindGoogleActivity.this, MainActivity.class));
                } else {
                    ToastUtils.showToast(baseHttpBean.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String error) {

            }
        });
    }

    @OnClick(R.id.tv_send_code)
    public void sendMessage(TextView tvSendCode) {
        // Only opens the captcha; the SMS is requested later, from onActivityResult, once the
        // server accepts the captcha result.
        showVerifyDialog();
    }

    private void showVerifyDialog1() {
        QPCaptchaConfig captchaConfig = new QPCaptchaConfig.Builder(this).setAlpha(0.7f).setCallback(new QPCaptchaListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onSuccess(String s) {
                Log.i("onSuccess", s);
                new Gson().fromJson(s, VerifyBean.class);
            }

            @Override
            public void onFail(String s) {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            }

            @Override
            public void onCancel() {

            }
        }).build();
        QPCaptcha.getInstance().verify(captchaConfig);
    }

    private void sendMessageCode() {
        // Disabled before the request so a second tap cannot ask for another code while this one
        // is pending.
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageCodeCommon(MyApp.getUserBean().getPhone(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean obj) {
                ToastUtils.showToast(obj.getMessage());
                // Hides the loading popup shown in checkVerifyCode, which stays up across both the
                // captcha check and this request.
                hideLoadingPopup();
                // Any code other than 200 restores the send button; 200 starts the countdown,
                // which keeps the button disabled.
                if (obj.getCode() != 200) {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("发送验证码");
                } else {
                    showCountDownTime(tvSendCode);
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                ToastUtils.showToast(error);
                tvSendCode.setEnabled(true);
                tvSendCode.setText("发送验证码");
                hideLoadingPopup();
            }
        });

    }

    private void showCountDownTime(final TextView tvSendCode) {
        tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42700 ms remaining shows 42.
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
        // Cancelling stops further onTick calls from writing to the text view after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_paste)
    public void pasteKey() {
        AppUtils.pasteText(this, et_google_code);
    }

    /**
     * 验证码页面验证后获取验证码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 is the request code used in showVerifyDialog, and a captcha that does not return
        // RESULT_OK does nothing; on success the captcha screen must return a serializable
        // "ParamsBean" extra.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }
    }

    private void showVerifyDialog() {
        Intent intent = new Intent(this, TCaptchaAuthActivity.class);
        startActivityForResult(intent, 202);
    }

    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean baseHttpBean) {
                // Only code 200 counts as a passed captcha; sendMessageCode then runs with the
                // loading popup still visible.
                if (baseHttpBean.getCode() == 200) {
                    sendMessageCode();
                } else {
                    ToastUtils.showToast(baseHttpBean.getMessage());
                    hideLoadingPopup();
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                ToastUtils.showToast(error);
                hideLoadingPopup();
            }
        });
    }
}
