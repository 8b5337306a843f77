/*
 * Withdraws a coin to an external address. obtainData reads the coin unit and coin list from the
 * launching intent and sets up the USDT chain toggles. It then starts two independent requests:
 * one fills tv_balance and the other fills coinWithdrawInfoBean, and the amount listeners and
 * commit depend on both. Sending the SMS code is a chain: tap, captcha activity (request 202),
 * checkVerifyCode, sendMessageCode, and finally a 60-second countdown. Commit validates the
 * fields, asks the user to confirm the address, posts the JSON through coinWithdraw and closes the
 * screen on success.
 */
package cn.norveren.teamall.ui.asset;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AssetBean;
import cn.norveren.teamall.bean.AuthBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinWithdrawInfoBean;
import cn.norveren.teamall.bean.VerifyBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.CoinWithdrawJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.utils.AppUtils;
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

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 提币
 */
public class WithdrawCoinActivity extends BaseActivity {

    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;

    @BindView(R.id.tv_coin_name0)
    TextView tv_coin_name0;

    @BindView(R.id.tv_coin_name1)
    TextView tv_coin_name1;

    @BindView(R.id.tv_coin_name2)
    TextView tv_coin_name2;

    @BindView(R.id.tv_coin_name_select)
    TextView tv_coin_name_select;

    @BindView(R.id.et_counts)
    EditText et_counts;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_pass_pay)
    EditText et_pass_pay;

    @BindView(R.id.tv_google_key)
    EditText tv_google_key;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_real_counts)
    TextView tv_real_counts;

    @BindView(R.id.tv_cny)
    TextView tv_cny;

    @BindView(R.id.tv_coin_type_erc20)
    TextView tv_coin_type_erc20;

    @BindView(R.id.tv_coin_type_onmi)
    TextView tv_coin_type_onmi;

    @BindView(R.id.et_message_code)
    EditText et_message_code;

    @BindView(R.id.ll_google_code)
    LinearLayout ll_google_code;

    @BindView(R.id.ll_usdt_type)
    LinearLayout ll_usdt_type;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Opens RecordActivity with the current coinUnit in the "coin" extra; coinUnit is null until
     * obtainData has run.
     */
    @OnClick(R.id.tv_next)
    public void startRecord() {
        Intent intent = new Intent(this,RecordActivity.class);
        intent.putExtra("coin",coinUnit);
        startActivity(intent);
    }
    /**
     * Taken from the "coinUnit" extra, or "USDT" when that is empty; used for the balance lookup,
     * the withdraw-info request, all the coin labels and the withdraw request body.
     */
    private String coinUnit;


    /**
     * Number of decimal places used to format the received amount and the CNY estimate; the
     * default 4 is replaced by the server's withdrawScale once withdraw info loads.
     */
    private int coinScale = 4;
    /**
     * True when the user bean's generate value is 1; it shows the authenticator-code row, makes
     * that code required in checkData and adds it to the request.
     */
    boolean bindGoogle = false;
    /**
     * Replaced by the intent's "list" extra in obtainData, so it can become null when that extra
     * is absent.
     */
    ArrayList<CoinWithdrawInfoBean> coinInfoBeans = new ArrayList<>();
    /**
     * These two names are compared with CoinWithdrawInfoBean.getName to tell the USDT chains
     * apart.
     */
    String type_omni = "OMNIUSDT";
    String type_erc20 = "ERC20USDT";
    /**
     * Null until getCoinWithdrawInfo succeeds; commit refuses to continue while it is null, and
     * the amount listeners fall into their catch blocks.
     */
    private CoinWithdrawInfoBean coinWithdrawInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_coin;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "提币");
        TextView tv_next = llTitle.findViewById(R.id.tv_next);
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("充提币记录");
        tv_next.setTextColor(getResources().getColor(R.color.textColorBlack333));

        et_counts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the preview on every edit: received = amount − maxTxFee and CNY ≈
                // cnyRate × amount. Example: amount 10, fee 0.5, rate 7 gives 9.5 and ≈¥70, both
                // formatted to coinScale places. Any parse failure resets both fields to 0, for
                // example a lone ".", a balance label that is not a number, or withdraw info that
                // has not loaded yet.
                try {
                    if (s == null || s.length() <= 0) {
                        tv_real_counts.setText("0");
                        tv_cny.setText("0");
                    } else {
                        BigDecimal counts = new BigDecimal(s.toString());
                        BigDecimal balance = new BigDecimal(tv_balance.getText().toString());
                        // When the amount exceeds the balance (balance 5, amount 6), only a toast
                        // appears, and the earlier preview values stay on screen.
                        if (balance.compareTo(counts) < 0) {
                            ToastUtils.showToast("提币数量不能大于余额");
                            return;
                        }
                        BigDecimal maxFee = BigDecimal.valueOf(coinWithdrawInfoBean.getMaxTxFee());
                        BigDecimal realCounts = counts.subtract(maxFee);
                        tv_real_counts.setText(StringUtils.getLongFloatString(realCounts,coinScale));
                        BigDecimal cny = BigDecimal.valueOf(coinWithdrawInfoBean.getCnyRate()).multiply(counts);
                        tv_cny.setText("≈¥" + StringUtils.getLongFloatString(cny,coinScale));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_real_counts.setText("0");
                    tv_cny.setText("0");
                }
            }
        });

        // Checks the minimum only when the amount field loses focus. Example: minimum 10, entry 5
        // gives a warning toast. The entry is not cleared, and commit does not check the minimum
        // again.
        et_counts.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                try {
                    if(TextUtils.isEmpty(et_counts.getText().toString()))return;
                    BigDecimal counts = new BigDecimal(et_counts.getText().toString());
                    BigDecimal minCounts = new BigDecimal(coinWithdrawInfoBean.getMinWithdrawAmount());
                    if(counts.compareTo(minCounts)<0){
                        ToastUtils.showToast("提币数量不能小于最小提币量");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The row must be hidden when no authenticator is bound, because checkData skips the code
        // only when bindGoogle is false.
        bindGoogle = MyApp.getUserBean().getGenerate() == 1;
        ll_google_code.setVisibility(bindGoogle?View.VISIBLE:View.GONE);

    }

    @OnClick(R.id.tv_paste)
    public void pasteKey() {
        // Pastes clipboard text into the authenticator-code field through AppUtils.
        AppUtils.pasteText(this, tv_google_key);
    }

    @OnClick(R.id.tv_coin_name_select)
    public void startChooseCoin() {
        // Opens the coin picker in withdraw mode.
        ChooseCoinActivity.actionStart(this, ChooseCoinActivity.TYPE_WITHDRAW);
    }

    @OnClick(R.id.tv_coin_type_erc20)
    public void onErc20Select() {
        // The two chain toggles are kept mutually exclusive by setting both selected states before
        // the chosen index is applied.
        tv_coin_type_erc20.setSelected(true);
        tv_coin_type_onmi.setSelected(false);
        setUsdtCoinInfo(0);
    }

    @OnClick(R.id.tv_coin_type_onmi)
    public void onOmniSelect() {
        tv_coin_type_erc20.setSelected(false);
        tv_coin_type_onmi.setSelected(true);
        setUsdtCoinInfo(1);
    }

    @OnClick(R.id.tv_send_code)
    public void onSendCodeClick() {
        // Does not send the SMS directly; it starts the captcha step, and the SMS is sent only
        // after the captcha passes.
        showVerifyDialog();
    }

    private void showVerifyDialog1() {

        // Runs the QPCaptcha flow over a 0.7-alpha overlay. On success, the returned JSON is
        // logged and parsed into a VerifyBean. The remaining callbacks have empty bodies.
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(this)
                .setAlpha(0.7f)
                .setCallback(new QPCaptchaListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onSuccess(String msg) {
                        //success 返回的业务代码验证码所需字段
                        Log.i("onSuccess",msg);
                        VerifyBean verifyBean = new Gson().fromJson(msg,VerifyBean.class);
                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        //此处为拦截网络请求的SSL错误
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build();
        QPCaptcha.getInstance().verify(config);

    }

    @OnClick(R.id.tv_all)
    public void withdrawAll() {
        // Copying the balance text into the amount field fires the text watcher, so the preview
        // updates at once.
        et_counts.setText(tv_balance.getText());
    }

    /**
     * Kept as a field so the confirm button's listener can cancel the same dialog it belongs to.
     */
    private AlertDialog dialog;

    @OnClick(R.id.tv_commit)
    public void commit() {

        // Blocks submission until withdraw info has loaded, because the confirm flow and the
        // preview depend on it.
        if (coinWithdrawInfoBean==null) {
            ToastUtils.showToast("币种信息获取失败");
            return;
        }

        String amount = et_counts.getText().toString();
        String address = et_address.getText().toString();
        String passPay = et_pass_pay.getText().toString();
        String messageCode = et_message_code.getText().toString();
        String authCode = tv_google_key.getText().toString();
        String checkResult = checkData(amount, address, passPay,messageCode,authCode);
        // An empty result from checkData means every required field is filled.
        if (TextUtils.isEmpty(checkResult)) {
            showAddressDialog(amount, address, passPay,messageCode,authCode);
        } else {
            ToastUtils.showToast(checkResult);
        }
    }

    private void showAddressDialog(String amount, String address, String passPay,String messageCode, String authCode) {
        // The confirm button cancels the dialog and shows the loading popup before sending; the
        // cancel button only closes the dialog.
        dialog = MyDialog.getInstance(this, "", "请确认提币地址:\n" + address, "确认", "取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayLoadingPopup();
                dialog.cancel();
                // The two empty strings are passed as built here. The authenticator code is set
                // only when bound, so unbound users never send it.
                CoinWithdrawJsonBean jsonBean = new CoinWithdrawJsonBean(amount,"",passPay,"",messageCode,address,coinUnit);
                if(bindGoogle){
                    jsonBean.setAuthCode(authCode);
                }

                String json = StringUtils.buildJson(jsonBean);
                RemoteDataSource.getInstance().coinWithdraw(json, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        hideLoadingPopup();
                        ToastUtils.showToast(entity.getMessage());
                        // The server message is shown in every case, but the screen closes only
                        // when isResultOk is true, so the user can fix the input and try again.
                        if(entity.isResultOk()){
                            finish();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        hideLoadingPopup();
                        ToastUtils.showToast(toastMessage);
                    }
                });
            }
        });
    }

    /**
     * Checks in this order: address, amount, payment password, SMS code, then authenticator code
     * when bound. Only the first failing message is returned; an empty string means everything
     * passed. Only emptiness is tested here.
     */
    private String checkData(String amount, String address, String passPay,String messageCode, String authCode) {
        if (TextUtils.isEmpty(address)) {
            return "请输入提币地址";
        }
        if (TextUtils.isEmpty(amount)) {
            return "请输入提币数量";
        }
        if (TextUtils.isEmpty(passPay)) {
            return "请输入交易密码";
        }

        if (TextUtils.isEmpty(messageCode)) {

            return "请输入短信验证码";
        }

        if (TextUtils.isEmpty(authCode) && bindGoogle) {
            return "请输入谷歌验证码";
        }

        return "";
    }

    /**
     * Loads every account and shows the balance of the one whose coinId equals unit. If none
     * matches, tv_balance keeps its previous text.
     */
    private void getBalance(String unit) {
        RemoteDataSource.getInstance().getAccount(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Skips the update entirely when the bound view is null at callback time.
                if(tv_balance==null)return;
                if (entity.getCode() == 200) {
                    ArrayList<AssetBean> beans = new Gson().fromJson(entity.getData(), new TypeToken<ArrayList<AssetBean>>() {
                    }.getType());

                    if (beans != null && beans.size() > 0) {
                        for (AssetBean assetBean : beans) {
                            // A later match overwrites an earlier one, so if coinIds repeat, the
                            // last matching entry wins.
                            if (assetBean.getCoinId().equals(unit)) {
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
     * Fetches fees and limits for coinUnit. On success it sets coinScale, the fee label and the
     * minimum-amount hint. The failure callback is empty, so the bean keeps its previous value.
     */
    private void getCoinWithdrawInfo() {
        RemoteDataSource.getInstance().getCoinWithdrawInfo(coinUnit, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                coinWithdrawInfoBean = new Gson().fromJson(entity.getData(), CoinWithdrawInfoBean.class);
                coinScale = coinWithdrawInfoBean.getWithdrawScale();
                tv_fee.setText(StringUtils.getLongFloatString(coinWithdrawInfoBean.getMaxTxFee()));
                et_counts.setHint("最小提币数量"+coinWithdrawInfoBean.getMinWithdrawAmount());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    /**
     * Both extras go into the intent. The list is sent as a Serializable ArrayList, so its
     * elements must be serializable when the intent is built.
     */
    public static void actionStart(Activity activity, String coinUnit, ArrayList<CoinWithdrawInfoBean> coinInfoBeans) {
        Intent intent = new Intent(activity, WithdrawCoinActivity.class);
        intent.putExtra("coinUnit", coinUnit);
        intent.putExtra("list", coinInfoBeans);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        coinUnit = getIntent().getStringExtra("coinUnit");
        // The cast is unchecked; a missing extra yields null, which the checks below tolerate.
        coinInfoBeans = (ArrayList<CoinWithdrawInfoBean>) getIntent().getSerializableExtra("list");

        if (TextUtils.isEmpty(coinUnit)) {
            coinUnit = "USDT";
        }
        // For USDT, only list entries whose unit is "USDT" count. One entry shows just that chain:
        // Omni if its name is OMNIUSDT, otherwise ERC20. Two entries show both chains with ERC20
        // preselected. Any other count leaves the toggles unchanged.
        if ("USDT".equals(coinUnit)) {
            ll_usdt_type.setVisibility(View.VISIBLE);
            ArrayList<CoinWithdrawInfoBean> usdtCoins = new ArrayList<>();
            //检测是否支持类型
            if (coinInfoBeans != null && coinInfoBeans.size() > 0) {
                for (CoinWithdrawInfoBean bean : coinInfoBeans) {
                    if ("USDT".equals(bean.getUnit())) {
                        usdtCoins.add(bean);
                    }
                }
                if (usdtCoins.size() == 1) {
                    if(type_omni.equals(usdtCoins.get(0).getName())){
                        setUsdtEnableOmniOnly();
                    }else {
                        setUsdtEnableErcOnly();
                    }

                } else if (usdtCoins.size() == 2) {
                    setUsdtEnableNormal();

                }

            }
        } else {
            // Other coins have no chain choice, so the row is hidden and index -1 ("TEA") is
            // applied.
            ll_usdt_type.setVisibility(View.GONE);
            setUsdtCoinInfo(-1);

        }

        // The balance and withdraw-info requests run independently and may finish in either order;
        // the labels are set in between from coinUnit.
        getBalance(coinUnit);

        tv_coin_name.setText(coinUnit);
        tv_coin_name0.setText(coinUnit);
        tv_coin_name1.setText(coinUnit);
        tv_coin_name2.setText(coinUnit);
        tv_coin_name_select.setText(coinUnit);
        getCoinWithdrawInfo();


    }

    /**
     * Hides the Omni toggle and preselects ERC20 (index 0).
     */
    private void setUsdtEnableErcOnly() {
        tv_coin_type_erc20.setSelected(true);
        tv_coin_type_onmi.setVisibility(View.GONE);
        setUsdtCoinInfo(0);

    }

    /**
     * Hides the ERC20 toggle and preselects Omni (index 1).
     */
    private void setUsdtEnableOmniOnly() {
        tv_coin_type_erc20.setVisibility(View.GONE);
        tv_coin_type_onmi.setSelected(true);
        setUsdtCoinInfo(1);

    }

    /**
     * Shows both toggles with ERC20 selected by default.
     */
    private void setUsdtEnableNormal() {
        tv_coin_type_erc20.setSelected(true);
        tv_coin_type_onmi.setSelected(false);
        setUsdtCoinInfo(0);

    }

    /**
     * 设置已选类型是信息
     *
     * @param typeIndex 0 表示 erc20 1 表示omni -1 为TEA
     */
    private void setUsdtCoinInfo(int typeIndex) {
        // Index 0 maps to ERC20USDT, 1 to OMNIUSDT and -1 to TEA; any other index leaves the name
        // empty and returns at the next check.
        String type_name = "";
        if (typeIndex == 0) {
            type_name = type_erc20;
        } else if (typeIndex == 1) {
            type_name = type_omni;
        } else if (typeIndex == -1) {
            type_name = "TEA";
        }

        if (TextUtils.isEmpty(type_name)) return;

        // The loop skips every entry whose name differs from type_name.
        if (coinInfoBeans != null && coinInfoBeans.size() != 0) {
            for (CoinWithdrawInfoBean coinInfoBean : coinInfoBeans) {
                if (!type_name.equals(coinInfoBean.getName())) {
                    continue;
                }

            }

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before obtainData, because obtainData reads getIntent(); without it
        // the old coin unit and list would be reloaded.
        setIntent(intent);
        obtainData();
    }

    private void sendMessageCode(){
        // Disabling the button before the request prevents a second send while the first is in
        // flight.
        tvSendCode.setEnabled(false);
        RemoteDataSource.getInstance().sendMessageCodeWithdraw(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean obj) {
                ToastUtils.showToast(obj.getMessage());
                // Hides the loading popup that checkVerifyCode left open for this request; both
                // outcomes close it.
                hideLoadingPopup();
                if(obj.getCode()==200){
                    showCountDownTime(tvSendCode);
                }else {
                    // On a non-200 reply the button is re-enabled and its label reset, so the user
                    // can retry at once.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("发送验证码");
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

    private void showCountDownTime(TextView tvSendCode) {
        tvSendCode.setEnabled(false);
        // Runs for 60 s and ticks every 1 s; the label shows whole seconds left, so 59000 ms reads
        // "59秒后可重发".
        new CountDownTimer(60000, 1000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {
                tvSendCode.setText(millisUntilFinished/1000+"秒后可重发");

            }

            @Override
            public void onFinish()
            {
                // When the countdown ends, the label and the enabled state return to the initial
                // send state.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();

    }
    @OnClick(R.id.iv_scan)
    public void startScan(){
        // Scanning needs the camera, so the permission request comes first.
        checkPermissionForScan();
    }

    @SuppressLint("CheckResult")
    private void checkPermissionForScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // If permission is granted, the scanner opens; if it is denied, only a toast appears.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean)//允许打开相机权限,跳转扫描
                {
                    Intent intent = new Intent(WithdrawCoinActivity.this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);
                    config.setShake(true);
                    // Turning barcode decoding off restricts the scanner to QR codes; the colours
                    // are passed as resource ids.
                    config.setDecodeBarCode(false);
                    config.setReactColor(R.color.colorAccent);
                    config.setFrameLineColor(R.color.colorAccent);
                    config.setScanLineColor(R.color.colorRed);
                    config.setFullScreenScan(true);
                    intent.putExtra("zxingConfig", config);
                    // 201 is the request code that onActivityResult checks for the scanned
                    // address.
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

        if (requestCode == 201) {//扫码结果
            // Only RESULT_OK with non-null data replaces the address; a cancelled scan leaves the
            // field as it was.
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    LogUtil.i(content);
                    et_address.setText(content);
                }
            }
        }
        // Request code 202 comes from showVerifyDialog. A passed captcha is checked with the
        // backend, then the SMS code is sent.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            //公用滑动验证码 回调
            checkVerifyCode((AuthBean.ParamsBean) data.getSerializableExtra("ParamsBean"));
        }

    }

    private void showVerifyDialog() {
        // Launches the captcha activity; its ParamsBean result comes back under request code 202.
        startActivityForResult(new Intent(this, TCaptchaAuthActivity.class),202);
    }

    private void checkVerifyCode(AuthBean.ParamsBean paramsBean){
        // The loading popup stays up on success, since sendMessageCode hides it; every other path
        // hides it here.
        displayLoadingPopup();
        RemoteDataSource.getInstance().checkVerify(paramsBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Only code 200 moves the chain on to sending the SMS; any other code shows the
                // server message.
                if(entity.getCode()==200){
                    sendMessageCode();
                }else {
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
