/*
 * Logs a user in through a fixed chain of steps. login validates the fields, showVerifyDialog
 * opens TCaptchaAuthActivity with request code 202, and onActivityResult hands the captcha
 * parameters to checkVerifyCode. Then continueLogin posts the credentials and stores the token,
 * and getMemberInfo loads and saves the user before MainActivity opens. The loading popup appears
 * in checkVerifyCode and is hidden on every failure branch or in getMemberInfo. The userMobile and
 * password fields carry the input across these asynchronous callbacks.
 */
package cn.norveren.teamall.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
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
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.TokenBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.LoginJsonBean;
import cn.norveren.teamall.ui.base.ActivityManage;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.register.RegisterActivity;
import cn.norveren.teamall.ui.setting.ResetPasswordActivity;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.iv_password_hide)
    ImageView ivPasswordHide;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;

    /**
     * Phone number saved by getMemberInfo after a successful login; initViews puts it back into
     * the phone field.
     */
    private String localPhone;
    /**
     * Captured in login at click time and read later by continueLogin and getMemberInfo, so edits
     * made during the captcha step are not sent.
     */
    private String userMobile, password;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @OnClick(R.id.tv_forget_password)
    public void forgetPassword() {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    @OnClick(R.id.iv_password_hide)
    public void hidePassword(ImageView view) {
        // A selected icon means the password is masked, so tapping it reveals the text and clears
        // the selection; each branch then moves the cursor back to the end of the text.
        if (view.isSelected()) {
            etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            view.setSelected(false);
            etUserPassword.setSelection(etUserPassword.length());
        } else {
            etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            view.setSelected(true);
            etUserPassword.setSelection(etUserPassword.length());
        }
    }

    @OnClick(R.id.tv_register)
    public void toRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        login();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "");
        // Starts masked with the icon selected, which is the state hidePassword expects for masked
        // text.
        etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasswordHide.setSelected(true);

        localPhone = SPUtils.getPhone(this);
        etUserPhone.setText(localPhone);
    }

    private void login() {
        userMobile = etUserPhone.getText().toString();
        password = etUserPassword.getText().toString();
        // Both fields go to StringUtils.isEmpty, and the length check runs only when it returns
        // false.
        if (!StringUtils.isEmpty(userMobile, password)) {
            // Bounds are inclusive: 5 characters are rejected, while 6 and 20 are accepted.
            if (password.length() < 6 || password.length() > 20) {
                ToastUtils.showToast("请输入6-20位密码");
            } else {
                // Valid input does not reach the server yet; the captcha has to pass first.
                showVerifyDialog();
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.input_un_complete));
        }
    }

    private void showVerifyDialog1() {
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this)
                .setAlpha(0.7f)
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onSuccess(String msg) {
                        Log.i("onSuccess", msg);
                        VerifyBean verifyBean = new Gson().fromJson(msg, VerifyBean.class);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    }
                }).build();
        QPCaptcha.getInstance().verify(config);
    }

    private void continueLogin() {
        RemoteDataSource.getInstance().login(StringUtils.buildJson(new LoginJsonBean(userMobile, password)), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    TokenBean tokenBean = new Gson().fromJson(entity.getData(), TokenBean.class);
                    // The stored token is the head and the token joined with nothing between them,
                    // e.g. head "H " and token "t1" give "H t1".
                    String token = tokenBean.getTokenHead() + tokenBean.getToken();
                    SPUtils.saveToken(token);
                    // The loading popup stays up through this second request; getMemberInfo hides
                    // it.
                    getMemberInfo();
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

    /**
     * Opens this screen with a boolean loginEnable extra attached to the intent.
     */
    public static void actionStart(Activity activity, boolean loginEnable) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginEnable", loginEnable);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
    }

    /**
     * When a running instance gets a new intent, any leftover popup is cleared and initViews runs
     * again, which refills the saved phone and masks the password once more.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        hideLoadingPopup();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back hands this activity to ActivityManage.finishOther and then finishes it, instead of
        // the default back handling.
        ActivityManage.finishOther(this);
        finish();
    }

    private void getMemberInfo() {
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The popup is hidden before the result is checked, so it closes whatever the code
                // is.
                hideLoadingPopup();
                // Only code 200 moves on; any other code leaves the user on this screen with no
                // message.
                if (entity.getCode() == 200) {
                    UserBean user = new Gson().fromJson(entity.getData(), UserBean.class);
                    SPUtils.saveUser(LoginActivity.this, user);
                    MyApp.setUser(user);
                    SPUtils.savePhone(LoginActivity.this, userMobile);
                    // The device token is sent only when MyApp.device is non-empty and differs
                    // from the one on the user just fetched. The request's result is only logged,
                    // and MainActivity opens without waiting for it.
                    if (!TextUtils.isEmpty(MyApp.device) && !MyApp.device.equals(MyApp.getUserBean().getDeviceToken())) {
                        updateDevice(MyApp.device);
                    }
                    // MainActivity.onNewIntent reads startLogin and switches to its third tab.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("startLogin", true));
                    finish();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                hideLoadingPopup();
                // If loading the member fails, the token is already saved and MainActivity still
                // opens, but without the startLogin extra.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    private void updateDevice(String device) {
        String json = StringUtils.buildJson(new JsonBean.UpdateDeviceJsonBean("0", device));
        RemoteDataSource.getInstance().updateDevice(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                Log.i("updateDevice", entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                Log.i("updateDevice", toastMessage);
            }
        });
    }

    private void showVerifyDialog() {
        // The request code 202 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, TCaptchaAuthActivity.class), 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled captcha or any other request is ignored, and no popup has been shown yet at
        // this point.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            AuthBean.ParamsBean paramsBean = (AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean");
            checkVerifyCode(paramsBean);
        }
    }

    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        // This popup stays visible until a failure branch here or in continueLogin hides it, or
        // until getMemberInfo receives its response.
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Only code 200 goes on to the credential request; any other code shows the server
                // message.
                if (entity.getCode() == 200) {
                    continueLogin();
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
