/*
 * Drives a sign-up screen where the user enters a phone number, requests an SMS code, and submits
 * that code with a password typed twice and a referral code. Tapping send-code opens
 * TCaptchaAuthActivity for request 202. A passing result goes to checkVerify; a 200 reply from
 * that calls sendMessageCode, and a 200 reply from that starts a 60-second resend countdown.
 * Registering checks the fields locally, posts JSON built from RegisterJsonBean, and closes the
 * screen on a 200 reply. The loading popup and the enabled state of tvSendCode and tvRegister pass
 * between these callbacks, and callbacks that touch those views first check that they are still
 * bound.
 */
package cn.norveren.teamall.ui.register;

import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.RegisterJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_message)
    EditText etUserMessage;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;
    @BindView(R.id.et_user_password_confirm)
    EditText etUserPasswordConfirm;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_recommend_code)
    EditText et_recommend_code;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_password_hide_confirm)
    ImageView ivPasswordHideConfirm;
    @BindView(R.id.iv_password_hide)
    ImageView ivPasswordHide;
    /**
     * The running resend countdown, kept so onDestroy can cancel it; null until the first
     * successful send and again after cancellation.
     */
    private CountDownTimer countDownTimer;

    @OnClick({R.id.tv_register})
    public void onRegisterClick() {
        // Nothing is sent unless the agreement box is ticked; otherwise only a toast from a string
        // resource is shown.
        if (cbAgreement.isChecked()) {
            register();
        } else {
            ToastUtils.showToast(getResources().getString(R.string.un_check_agreement));
        }

    }

    @OnClick({R.id.tv_user_agreement})
    public void showAgreement() {
        WebviewActivity.actionStart(this, "用户协议", Const.AGREEMENT_URL, false);
    }

    @OnClick({R.id.tv_send_code})
    public void sendMessage(TextView tvSendCode) {
        // Only emptiness is checked here, so any non-empty text opens the captcha screen; the
        // number itself is judged by the server in sendMessageCode.
        if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        showVerifyDialog();
    }

    private void showVerifyDialog1() {
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this)
                .setAlpha(0.7f)       //设置弹窗透明度
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onLoaded() {
                        //弹出验证框加载完成时回调
                    }

                    @Override
                    public void onSuccess(String result) {
                        //用户验证成功时回调（必接口）
                        Log.i("onSuccess", result);
                        Gson gson = new Gson();
                        VerifyBean data = gson.fromJson(result, VerifyBean.class);
                    }

                    @Override
                    public void onFail(String result) {
                        //用户验证失败时回调

                    }

                    @Override
                    public void onError(String result) {
                        //出现异常时回调

                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        //支持https时的https证书错误处理

                    }

                    @Override
                    public void onCancel() {
                        //关闭验证码时回调

                    }
                }).build();
        QPCaptcha.getInstance().verify(config);
    }

    /**
     * The button is disabled before the request so a second tap can't send twice while the first
     * is pending. It is re-enabled on a failed reply or when the countdown ends. The loading popup
     * was opened in checkVerifyCode and is closed in both callbacks here.
     */
    private void sendMessageCode() {
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageCodeRegister(etUserPhone.getText().toString(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean obj) {
                if (tvSendCode == null) return;
                ToastUtils.showToast(obj.getMessage());
                hideLoadingPopup();
                // On success the button stays disabled and the countdown takes over its label; on
                // any other code the label is reset so the user can try again at once.
                if (obj.getCode() == 200) {
                    showCountDownTime(tvSendCode);
                } else {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("发送验证码");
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

    private void showCountDownTime(TextView tvSendCode) {
        tvSendCode.setEnabled(false);
        // Runs for 60000 ms with a tick each 1000 ms. The label shows whole seconds by integer
        // division, so a tick with 42500 ms left reads 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // When time runs out, the label and the enabled state are restored so a new code
                // can be requested.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown so no later tick or finish writes to the button
        // after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick(value = {R.id.iv_password_hide})
    public void hidePassword(ImageView ivPasswordHide) {
        // A selected icon means the field is masked. Clicking flips both the transformation and
        // the selection, then puts the cursor back at the end of the text so typing continues
        // where it left off.
        if (ivPasswordHide.isSelected()) {
            etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordHide.setSelected(false);
            etUserPassword.setSelection(etUserPassword.length());
        } else {
            etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordHide.setSelected(true);
            etUserPassword.setSelection(etUserPassword.length());
        }

    }

    @OnClick(value = {R.id.iv_password_hide_confirm})
    public void hidePasswordConfirm(ImageView ivPasswordHideConfirm) {
        // Same toggle as hidePassword, applied to the confirmation field and its icon.
        if (ivPasswordHideConfirm.isSelected()) {
            etUserPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordHideConfirm.setSelected(false);
            etUserPasswordConfirm.setSelection(etUserPasswordConfirm.length());
        } else {
            etUserPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordHideConfirm.setSelected(true);
            etUserPasswordConfirm.setSelection(etUserPasswordConfirm.length());
        }
    }

    private void register() {
        String account = etUserPhone.getText().toString();
        String recommendCode = et_recommend_code.getText().toString();
        String userMessage = etUserMessage.getText().toString();
        String pwd = etUserPassword.getText().toString();
        String pwdConfirm = etUserPasswordConfirm.getText().toString();
        // The referral code is left out of this check, so a blank one passes; the other four must
        // all be filled.
        if (StringUtils.isEmpty(account, pwd, pwdConfirm, userMessage)) {
            ToastUtils.showToast(getResources().getString(R.string.input_un_complete));
            return;
        }
        // Plain string equality with no trimming, so a trailing space in one field counts as a
        // mismatch.
        if (!pwd.equals(pwdConfirm)) {
            ToastUtils.showToast(getResources().getString(R.string.password_confirm_fail));
            return;
        }
        // The popup stays open until one of the two callbacks below closes it.
        displayLoadingPopup();
        RegisterJsonBean jsonBean = new RegisterJsonBean(account, pwd, recommendCode, userMessage);
        String params = StringUtils.buildJson(jsonBean);
        RemoteDataSource.getInstance().register(params, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean obj) {
                // tvRegister becomes null when the bindings are cleared, so an answer that arrives
                // after the screen is gone is dropped.
                if (tvRegister == null) return;
                hideLoadingPopup();
                tvRegister.setEnabled(true);
                // Success shows the server message and closes the screen. Any other code shows the
                // message and leaves the filled form in place for a retry.
                if (obj.getCode() == 200) {
                    ToastUtils.showToast(obj.getMessage());
                    finish();
                } else {
                    ToastUtils.showToast(obj.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (tvRegister == null) return;
                ToastUtils.showToast(toastMessage);
                tvRegister.setEnabled(true);
                hideLoadingPopup();
            }
        });
        // Disabled until a reply arrives, so repeated taps can't submit a second registration;
        // both callbacks enable it again.
        tvRegister.setEnabled(false);
    }

    @Override
    protected void initViews() {
        // Pads the title bar for the immersive status bar. Both password fields start masked with
        // their icons selected, which matches the state the toggle handlers expect.
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "");
        etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasswordHide.setSelected(true);
        etUserPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasswordHideConfirm.setSelected(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 matches the request code used in showVerifyDialog. Only a RESULT_OK return is
        // handled, and the captcha screen is expected to put an AuthBean.ParamsBean in the extra
        // "ParamsBean".
        if (requestCode == 202 && resultCode == RESULT_OK) {
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }
    }

    private void showVerifyDialog() {
        Intent intent = new Intent(this, TCaptchaAuthActivity.class);
        startActivityForResult(intent, 202);
    }

    /**
     * The popup opened here stays up after a 200 reply, because sendMessageCode closes it once its
     * own request ends; on other outcomes it is closed here.
     */
    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // tvSendCode becomes null when the bindings are cleared, so an answer that arrives
                // after the screen is gone is dropped, here and in sendMessageCode's callbacks.
                if (tvSendCode == null) return;
                if (entity.getCode() == 200) {
                    // 验证成功，继续发送验证码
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
