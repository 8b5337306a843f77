/*
 * Sets a new transaction password, guarded by a captcha screen and an SMS code. Tapping the
 * send-code button opens TCaptchaAuthActivity for result 202. Its returned params go to
 * checkVerify, and only a 200 answer leads on to sendMessageCodePay and a 60-second resend
 * countdown. Saving checks the fields, asks for confirmation in a dialog, then posts the SMS code,
 * new password and phone to updatePasswordPay. On success it reloads the member profile into
 * SPUtils and MyApp before closing.
 */
package cn.norveren.teamall.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.PayPassJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;

public class ModifyPassPayActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;


    @BindView(R.id.et_pass_new)
    EditText et_pass_new;
    @BindView(R.id.et_pass_new_confirm)
    EditText et_pass_new_confirm;
    @BindView(R.id.et_message_code)
    EditText et_message_code;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * The tap only starts the captcha. The SMS itself is requested later, from onActivityResult,
     * once the captcha check has passed.
     */
    @OnClick(R.id.tv_send_code)
    public void sendMessage() {
        showVerifyDialog();

    }

    private void showVerifyDialog1() {
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this)
                .setAlpha(0.7f)
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i("onSuccess", response);
                        Gson gson = new Gson();
                        VerifyBean verifyBean = gson.fromJson(response, VerifyBean.class);
                    }

                    @Override
                    public void onFail(String response) {
                    }

                    @Override
                    public void onError(String errMsg) {
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    }

                })
                .build();

        QPCaptcha.getInstance().verify(config);
    }

    private void sendMessageCode() {
        // The button is disabled before the request so repeated taps cannot ask for a second code
        // while this one is pending; each failure path turns it back on.
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageCodePay(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (tvSendCode == null) return;
                ToastUtils.showToast(entity.getMessage());
                // Closes the loading popup opened by checkVerifyCode, which stays up across both
                // the verify request and the send-code request.
                hideLoadingPopup();
                // Any code other than 200 restores the button's label and lets the user try again.
                // A 200 starts the countdown, which keeps the button disabled until it ends.
                if (entity.getCode() != 200) {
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
    @OnClick(R.id.tv_next)
    public void onNextClick(TextView tv_next) {

        String pass = et_pass_new.getText().toString();
        String passConfirm = et_pass_new_confirm.getText().toString();
        String messageCode = et_message_code.getText().toString();

        if (StringUtils.isEmpty(messageCode, pass, passConfirm)) {
            ToastUtils.showToast("填写信息不完整");
            return;
        }
        if (!pass.equals(passConfirm)) {
            ToastUtils.showToast("两个新密码不一致");
            return;
        }

        // Nothing is sent until the user confirms in the dialog. The listener captures pass and
        // messageCode as they were read at the moment of this tap.
        MyDialog.getModifyPayPassConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bean carries the SMS code, the new password and the phone of the user cached
                // in MyApp.
                PayPassJsonBean bean = new PayPassJsonBean(messageCode, pass, MyApp.getUserBean().getPhone());
                String jsonBuild = StringUtils.buildJson(bean);
                RemoteDataSource.getInstance().updatePasswordPay(jsonBuild, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // Here tv_next is the method's parameter, the tapped view handed in by the
                        // binding, which shadows the field of the same name.
                        if (tv_next == null) {
                            return;
                        }
                        ToastUtils.showToast(entity.getMessage());
                        if (entity.isResultOk()) {
                            // On success the profile is fetched again so the cached user data
                            // matches the server after the change; the screen is closed from
                            // getMemberInfo.
                            getMemberInfo();
                        } else {
                            tv_next.setEnabled(true);

                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {

                        ToastUtils.showToast(toastMessage);
                        tv_next.setEnabled(true);

                    }
                });
            }
        });

    }

    private void getMemberInfo() {
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Only a 200 answer saves the user and closes the screen. Any other code leaves
                // the screen open, while a network failure closes it without saving.
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();
                    // The data is parsed as a UserBean and written both to preferences and to
                    // MyApp, so later reads from either place see the same user.
                    UserBean userBean = gson.fromJson(entity.getData(), UserBean.class);
                    //保存用户信息
                    SPUtils.saveUser(ModifyPassPayActivity.this, userBean);
                    MyApp.setUser(userBean);
                    finish();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                finish();

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pass_pay;
    }


    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "交易密码");
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");
    }

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ModifyPassPayActivity.class);
        activity.startActivity(intent);

    }


    private void showCountDownTime(final TextView tvSendCode) {

        tvSendCode.setEnabled(false);
        // The timer runs for 60 * 1000 ms with a tick every 1000 ms. A tick with 42,300 ms left
        // shows 42, because the integer division truncates.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // When time runs out, the label and the enabled state are restored together.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 matches the request code used in showVerifyDialog. A cancelled captcha, or any other
        // result, does nothing, and the button stays usable.
        if (requestCode == 202 && resultCode == RESULT_OK) {

            // The captcha screen returns its params as a Serializable extra under the key
            // "ParamsBean".
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }

    }

    private void showVerifyDialog() {
        Intent intent = new Intent(ModifyPassPayActivity.this, TCaptchaAuthActivity.class);
        startActivityForResult(intent, 202);
    }

    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        // The popup is closed by whichever callback ends the chain: the failure below, a non-200
        // check, or either answer to sendMessageCode.
        displayLoadingPopup();

        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // tvSendCode becomes null when the bindings are cleared, so an answer that arrives
                // after the screen is gone is dropped, here and in sendMessageCode's callbacks.
                if (tvSendCode == null) return;
                // Only a passed check goes on to request the SMS code, and the popup is then left
                // for sendMessageCode's callbacks to close.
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
