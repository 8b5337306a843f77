/*
 * Runs the forgot-password flow for a phone number, ending in a new password. Send first opens
 * TCaptchaAuthActivity for request 202. Its returned ParamsBean goes to checkVerify, and only a
 * 200 reply leads to sendMessageCode, which starts a 60-second resend countdown on success. Commit
 * validates the four inputs locally, posts them as JSON and finishes the screen when the result is
 * OK. Callbacks test a bound view for null so that replies arriving after the bindings are cleared
 * are dropped.
 */
package cn.norveren.teamall.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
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
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.ResetPasswordJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;

public class ResetPasswordActivity extends BaseActivity {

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
    /**
     * Disabled while a code is being sent and during the countdown; failure paths and the
     * countdown's end re-enable it.
     */
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Disabled while a reset request is in flight; both reset callbacks re-enable it on failure.
     */
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.iv_password_hide)
    ImageView ivPasswordHide;
    @BindView(R.id.iv_password_hide_confirm)
    ImageView ivPasswordHideConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initViews() {

        ImmersionBar.setTitleBar(this, llTitle);

        setTitle(llTitle, "忘记密码");

        // Both fields start masked with their icons selected, because the toggle handlers read
        // "selected" as "currently masked".
        etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasswordHide.setSelected(true);

        etUserPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasswordHideConfirm.setSelected(true);
    }

    @OnClick(R.id.tv_send_code)
    public void sendMessage() {
        // Only emptiness is checked here, so any non-empty text goes on to the captcha.
        if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
            ToastUtils.showToast("请输入手机号");
        } else {
            showVerifyDialog();
        }
    }

    /**
     * Integer division gives whole seconds, e.g. a tick at l = 59999 shows 59; the timer holds the
     * view it was given, not the field.
     */
    private void showCountDownTime(TextView tvSendCode) {
        tvSendCode.setEnabled(false);

        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvSendCode.setText((l / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 matches the request code from showVerifyDialog; cancelled or other results are
        // ignored and leave the send button enabled.
        if (requestCode== 202&&resultCode==Activity.RESULT_OK){
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }
    }

    private void showVerifyDialog() {
        // The captcha screen's result comes back through onActivityResult with request code 202.
        Intent intent1=new Intent(ResetPasswordActivity.this, TCaptchaAuthActivity.class);
        startActivityForResult(intent1,202);
    }

    /**
     * Runs verification through QPCaptcha with a 0.7 alpha overlay; the listener only logs events
     * and parses a success message into VerifyBean, so nothing here reaches checkVerifyCode.
     */
    private void showVerifyDialog1() {

        QPCaptchaConfig config = new QPCaptchaConfig.Builder(ResetPasswordActivity.this)
                .setAlpha(0.7f)
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onLoaded() {
                        Log.i("onSuccess", "111");
                    }

                    @Override
                    public void onSuccess(String msg) {
                        Log.i("onSuccess", msg);

                        Gson gson = new Gson();
                        gson.fromJson(msg, VerifyBean.class);

                    }

                    @Override
                    public void onFail(String msg) {
                        Log.i("onSuccess", "111");
                    }

                    @Override
                    public void onError(String error) {
                        Log.i("onSuccess", "111");
                    }

                    @Override
                    public void onCancel() {
                        Log.i("onSuccess", "111");

                    }


                    @Override
                    public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {

                    }

                }).build();

        QPCaptcha.getInstance().verify(config);
    }

    /**
     * Shows the loading popup. On code 200 it hands off to sendMessageCode, whose callbacks hide
     * the popup, so the popup is hidden on every path while the screen is open.
     */
    private void checkVerifyCode(AuthBean.ParamsBean verifyBean) {
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(verifyBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // tvSendCode becomes null when the bindings are cleared, so an answer that arrives
                // after the screen is gone is dropped, here and in sendMessageCode's callbacks.
                if (tvSendCode == null) return;
                // Only code 200 counts as a passed captcha; any other code shows the server's
                // message and ends the chain.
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

    private void sendMessageCode() {
        // Disabled before the request so a second tap cannot start another send while this one
        // runs.
        tvSendCode.setEnabled(false);
        // The phone number is read again at send time, so edits made after tapping send change the
        // number used.
        RemoteDataSource.getInstance().sendMessageCodeLoginPass(etUserPhone.getText().toString(),
                new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        if (tvSendCode == null) return;
                        ToastUtils.showToast(entity.getMessage());
                        hideLoadingPopup();
                        // The server message is shown either way; on success the button stays
                        // disabled until the countdown re-enables it after 60 seconds.
                        if (entity.getCode() != 200) {
                            //发送失败，让点击 再发送验证码
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("发送验证码");
                        } else {
                            showCountDownTime(tvSendCode);
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        if (tvSendCode == null) return;
                        //发送失败，让点击 再发送验证码
                        ToastUtils.showToast(toastMessage);
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("发送验证码");
                        hideLoadingPopup();
                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void onResetClick() {
        resetPassword();
    }

    @OnClick(R.id.iv_password_hide)
    public void hidePassword(ImageView ivHide) {
        //隐藏与显示的切换
        if (ivHide.isSelected()) {
            // Shows the text plainly and clears the icon's selection, so the next tap masks it
            // again.
            etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivHide.setSelected(false);
            // Swapping the transformation moves the cursor, so it is put back at the end of the
            // text.
            etUserPassword.setSelection(etUserPassword.length());
        } else {
            etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivHide.setSelected(true);
            etUserPassword.setSelection(etUserPassword.length());

        }
    }

    @OnClick(R.id.iv_password_hide_confirm)
    public void hidePasswordConfirm(ImageView ivHideConfirm) {
        //隐藏与显示的切换
        if (ivHideConfirm.isSelected()) {
            // Same toggle as hidePassword, but it acts on the confirmation field and its own icon,
            // so the two fields mask independently.
            etUserPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivHideConfirm.setSelected(false);
            etUserPasswordConfirm.setSelection(etUserPasswordConfirm.length());

        } else {
            etUserPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivHideConfirm.setSelected(true);
            etUserPasswordConfirm.setSelection(etUserPasswordConfirm.length());
        }

    }

    private void resetPassword() {
        String id_phone = etUserPhone.getText().toString();
        String code = etUserMessage.getText().toString();
        String password = etUserPassword.getText().toString();
        String passwordConfirm = etUserPasswordConfirm.getText().toString();

        // All four inputs are checked before anything is sent; failing this only shows a toast and
        // leaves the commit button enabled.
        if (StringUtils.isEmpty(id_phone, password, passwordConfirm, code)) {
            ToastUtils.showToast(getResources().getString(R.string.input_un_complete));
            return;
        }

        // Exact string comparison: "abc1" and "abc1 " differ and are rejected.
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showToast(getResources().getString(R.string.password_confirm_fail));
            return;
        }

        // On failure a callback re-enables the button; on success the screen finishes instead.
        tv_commit.setEnabled(false);
        // The constructor takes code, password, then phone, which differs from the order the
        // inputs are read above.
        ResetPasswordJsonBean jsonBean = new ResetPasswordJsonBean(code, password, id_phone);
        String json = StringUtils.buildJson(jsonBean);
        RemoteDataSource.getInstance().resetPassword(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // tv_commit becomes null when the bindings are cleared, so a reply that arrives
                // after the screen is gone is dropped, here and in onDataNotAvailable.
                if (tv_commit == null){
                    return;
                }
                ToastUtils.showToast(entity.getMessage());
                // Success here is decided by isResultOk rather than by comparing getCode() with
                // 200 as the other calls do.
                if (entity.isResultOk()) {
                    finish();
                } else {
                    tv_commit.setEnabled(true);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (tv_commit == null){
                    return;
                }
                ToastUtils.showToast(toastMessage);
                tv_commit.setEnabled(true);
            }
        });
    }
}
