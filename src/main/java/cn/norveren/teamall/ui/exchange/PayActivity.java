/*
 * Runs an internal coin transfer. The recipient account, coin and balance arrive as intent extras
 * or from a scanned QR code, and the amount is typed or copied from the balance. An SMS code plus
 * a trade password confirm the transfer. Sending the SMS code is a chain: the send tap opens a
 * captcha screen for result 202, its params are checked with the server, and only on success is
 * the code requested and a 60-second resend countdown started. The coin field feeds both the
 * balance lookup and the payment request, and a scan replaces it.
 */
package cn.norveren.teamall.ui.exchange;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.PayJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.utils.LogUtil;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.qipeng.captcha.QPCaptcha;
import com.qipeng.captcha.QPCaptchaConfig;
import com.qipeng.captcha.QPCaptchaListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PayActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_message_code)
    EditText et_message_code;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.tv_coin_name1)
    TextView tv_coin_name1;
    @BindView(R.id.et_account_no)
    EditText et_account_no;
    @BindView(R.id.et_counts)
    EditText et_counts;
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    /**
     * Coin id selected for the transfer; starts empty, is set from the intent in obtainData and is
     * overwritten by a QR scan.
     */
    String coin = "";
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Does not send the code directly; it starts the captcha step, and the code is sent only after
     * checkVerifyCode succeeds.
     */
    @OnClick(R.id.tv_send_code)
    public void sendMessage() {
        showVerifyDialog();
    }

    private void showVerifyDialog1() {
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this).setAlpha(0.7f).setCallback(new QPCaptchaListener() {
            @Override
            public void onLoaded() {
            }
            @Override
            public void onSuccess(String result) {
                Log.i("onSuccess",result);
                Gson gson = new Gson();
                VerifyBean verifyBean = gson.fromJson(result, VerifyBean.class);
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
            @Override
            public void onCancel() {
            }
        }).build();
        QPCaptcha.getInstance().verify(config);
    }

    /**
     * Disables the send button while the request is out. It is re-enabled on any failure, or after
     * the countdown on success. The loading popup shown in checkVerifyCode is hidden here, so it
     * covers both requests.
     */
    private void sendMessageCode() {
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageTransfer(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean obj) {
                ToastUtils.showToast(obj.getMessage());
                hideLoadingPopup();
                if (obj.getCode() != 200) {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("发送验证码");
                } else {
                    showCountDownTime(tvSendCode);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                tvSendCode.setEnabled(true);
                tvSendCode.setText("发送验证码");
                hideLoadingPopup();
            }
        });
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, and integer division shows whole seconds: 42500 ms
     * left reads 42. onFinish restores the button text and enables the button.
     */
    private void showCountDownTime(final TextView tvSendCode) {
        tvSendCode.setEnabled(false);
        new CountDownTimer(1 * 60 * 1000, 1000) {
            //执行操作
            @Override
            public void onTick(long l) {
                tvSendCode.setText(l / 1000 + "秒后可重发");
            }

            //完成操作
            @Override
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * The title bar's right-hand button opens the transfer record list.
     */
    @OnClick(R.id.tv_next)
    public void onNextClick() {
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @OnClick(R.id.tv_commit)
    public void onCommitClick(TextView tvCommit) {
        commmitPay(tvCommit);
    }


    /**
     * Reads the three inputs up front; if any is empty, the user is told and no dialog opens.
     * Otherwise a dialog asks for the trade password, and the request is sent only if that
     * password is not empty.
     */
    private void commmitPay(final TextView tvCommit) {
        final String account = et_account_no.getText().toString();
        final String counts = et_counts.getText().toString();
        final String message = et_message_code.getText().toString();
        if (StringUtils.isEmpty(account, counts, message)) {
            ToastUtils.showToast("填写信息不完整");
            return;
        }
        MyDialog.createDialogPass(this, "请输入交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String pass) {
                if (StringUtils.isEmpty(pass)) {
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }
                // Disabling the commit button blocks a second submission while the request is in
                // flight; both callbacks re-enable it.
                tvCommit.setEnabled(false);
                displayLoadingPopup();
                String json = StringUtils.buildJson(new PayJsonBean(account, counts, coin, pass,"",message));
                RemoteDataSource.getInstance().pay(json, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        hideLoadingPopup();
                        if (tvCommit == null) return;
                        tvCommit.setEnabled(true);
                        ToastUtils.showToast(entity.getMessage());
                        // The activity closes only on a successful result; otherwise the server
                        // message is shown and the form stays open for another try.
                        if (entity.isResultOk()) {
                            finish();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {


                        ToastUtils.showToast(toastMessage);

                        tvCommit.setEnabled(true);
                        hideLoadingPopup();
                    }
                });
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        tv_next.setVisibility(View.VISIBLE);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        // Fills the form from the extras set by actionStart; a missing or empty balance extra
        // triggers a server lookup instead.
        String phone = getIntent().getStringExtra("phone");
        et_account_no.setText(phone);
        coin = getIntent().getStringExtra("coin");
        setTitle(llTitle,"内部转账");
        tv_next.setText("转账记录");
        tv_coin_name.setText(coin);
        tv_coin_name1.setText(coin);
        String balance = getIntent().getStringExtra("balance");
        if(TextUtils.isEmpty(balance)){
            getBalance();
        }else {
            tv_balance.setText(balance);
        }
    }

    private void getBalance() {
        RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {

            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (tv_balance == null) return;
                if (entity.getCode() == 200) {
                    // Parses the account list and shows the balance of the entry whose coin id
                    // equals coin. If none matches, the text is left as it was; if several match,
                    // the last one wins.
                    ArrayList<AssetBean> assetBeans = new Gson().fromJson(entity.getData(), new TypeToken<ArrayList<AssetBean>>() {
                    }.getType());
                    if (assetBeans != null) {
                        for (AssetBean assetBean : assetBeans) {
                            if(coin.equals(assetBean.getCoinId())){
                                tv_balance.setText(assetBean.getBalance());
                            }
                        }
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
     * Launcher that packs the three extras read back in obtainData; an empty or null balance makes
     * the screen fetch it.
     */
    public static void actionStart(Activity activity, String phone, String coin, String balance) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("coin", coin);
        intent.putExtra("balance", balance);
        activity.startActivity(intent);
    }

    @OnClick(R.id.tv_transfer_all)
    public void transferAll() {
        // Copies the displayed balance text into the amount field, so the transfer uses whatever
        // the balance view currently shows.
        et_counts.setText(tv_balance.getText());
    }

    @OnClick(R.id.iv_scan)
    public void startScan() {
        checkPermissionForScan();
    }

    /**
     * The camera permission is requested first. Only when it is granted does the scanner start,
     * with request code 201, which onActivityResult matches.
     */
    @SuppressLint("CheckResult")
    private void checkPermissionForScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(PayActivity.this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);//是否播放提示音
                    config.setShake(true);//是否震动
                    config.setDecodeBarCode(false);//是否扫描条形码
                    config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.colorRed);//设置扫描线的颜色
                    config.setFullScreenScan(true);//是否全屏扫描
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 201);
                } else {
                    ToastUtils.showToast("请打开相机权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 201 is the QR scan; a cancelled scan or null data leaves the form untouched.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                LogUtil.i(content);
                // scanned content is expected as "phone?coin"
                if(TextUtils.isEmpty(content)||!content.contains("?")||content.endsWith("?")){
                    ToastUtils.showToast("请扫描正确的收款二维码");
                    return;
                }
                String[] codeText = content.split("\\?");
                String phone = codeText[0];
                et_account_no.setText(phone);
                // A scanned coin replaces the current one, so the balance is fetched again for it;
                // any text after a second '?' is ignored.
                coin = codeText[1];
                tv_coin_name.setText(coin);
                tv_coin_name1.setText(coin);
                getBalance();
            }
        }
        // Request 202 is the captcha screen started by showVerifyDialog; its result carries the
        // params to verify.
        if (requestCode == 202) {
            if (resultCode == RESULT_OK) {
                checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
            }
        }
    }

    private void showVerifyDialog() {
        Intent intent = new Intent(this, TCaptchaAuthActivity.class);
        startActivityForResult(intent, 202);
    }

    /**
     * Shows the loading popup, which stays up through sendMessageCode on success; both failure
     * paths hide it here.
     */
    private void checkVerifyCode(AuthBean.ParamsBean paramsBean) {
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {

            @Override
            public void onDataLoaded(BaseHttpBean entity) {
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
