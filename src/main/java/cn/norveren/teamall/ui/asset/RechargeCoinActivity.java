/*
 * Shows a deposit address for one coin as text and as a QR code, and lets the user copy it, save
 * the QR image or open the record and coin-choice screens. obtainData reads the coin from the
 * launch intent. For USDT it also decides which chain buttons to offer from the passed coin list,
 * then calls queryAddress. When the server has no address yet, createAddress asks it to make one
 * and queries again after a delay, and hasCreated limits this create-then-requery to once per coin
 * or chain choice. coinName holds the chain currently asked for, and each response is checked
 * against it so stale results are dropped.
 */
package cn.norveren.teamall.ui.asset;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinAddressBean;
import cn.norveren.teamall.bean.CoinWithdrawInfoBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.BitmapUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 功能: 充币
 */

public class RechargeCoinActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.tv_coin_name_address)
    TextView tv_coin_name_address;
    @BindView(R.id.tv_save_image)
    TextView tv_save_image;
    @BindView(R.id.tv_copy_address)
    TextView tv_copy_address;
    @BindView(R.id.ivAddressNoData)
    ImageView ivAddressNoData;
    @BindView(R.id.tv_coin_type_onmi)
    TextView tv_coin_type_onmi;
    @BindView(R.id.tv_coin_type_erc20)
    TextView tv_coin_type_erc20;
    @BindView(R.id.tv_coin_name_select)
    TextView tv_coin_name_select;
    @BindView(R.id.ll_usdt_type)
    LinearLayout ll_usdt_type;
    /**
     * Holds the coin symbol from the intent, such as USDT. It is used for the labels, the USDT
     * test and the record screen.
     */
    private String coinUnit;
    /**
     * Holds the name sent to the address service. For USDT it is replaced by type_omni or
     * type_erc20, depending on which chain is chosen.
     */
    private String coinName;
    /**
     * Holds the last QR image drawn; saveImage writes this bitmap to the gallery.
     */
    private Bitmap bitmap;

    ArrayList<CoinWithdrawInfoBean> coinInfoBeans;

    /**
     * Holds the address from the last accepted response, which is what copyAddress puts on the
     * clipboard.
     */
    String rechargeAddress = "";

    /**
     * These chain names are compared with CoinWithdrawInfoBean.getName() and sent to the server as
     * coinName.
     */
    String type_omni = "OMNIUSDT";
    String type_erc20 = "ERC20USDT";

    @OnClick(R.id.tv_save_image)
    public void saveImage() {
        checkPermission4SaveImage();
    }

    @OnClick(R.id.tv_copy_address)
    public void copyAddress() {
        AppUtils.copyText(this, rechargeAddress);
        ToastUtils.showToast("已复制充币地址");
    }

    /**
     * coinInfoBeans is passed as a Serializable extra and read back in obtainData with
     * getSerializableExtra.
     */
    public static void actionStart(Activity context, String coinUnit, String coinName, ArrayList<CoinWithdrawInfoBean> coinInfoBeans) {
        Intent intent = new Intent(context, RechargeCoinActivity.class);
        intent.putExtra("coinUnit", coinUnit);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinInfoBeans", coinInfoBeans);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void startRecord() {
        Intent intent = new Intent(this, RecordActivity.class);
        // The record screen receives the coin symbol, not the chain name, under the key coin.
        intent.putExtra("coin", coinUnit);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_coin;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "充币");
        // tv_next sits inside the title bar. Making it visible turns it into the link to the
        // record screen, and its click is bound to startRecord.
        TextView tv_next = llTitle.findViewById(R.id.tv_next);
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("充提币记录");
        tv_next.setTextColor(getResources().getColor(R.color.textColorBlack333));
    }

    /**
     * 检查是否具有保存图片的权限
     */
    @SuppressLint("CheckResult")
    private void checkPermission4SaveImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscriber receives true when storage permission is granted and then saves the
        // current bitmap; otherwise a toast asks the user to turn the permission on.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            BitmapUtils.saveBmp2Gallery(RechargeCoinActivity.this, bitmap, "hapay");
                        } else {
                            ToastUtils.showToast("请打开存储权限");
                        }
                    }
                });
    }

    @Override
    protected void obtainData() {
        coinUnit = getIntent().getStringExtra("coinUnit");
        coinName = getIntent().getStringExtra("coinName");
        coinInfoBeans = (ArrayList<CoinWithdrawInfoBean>) getIntent().getSerializableExtra("coinInfoBeans");
        // Only USDT has chain choices, so only for USDT is the row of chain buttons shown and set
        // up from the coin list.
        if ("USDT".equals(coinUnit)) {
            ll_usdt_type.setVisibility(View.VISIBLE);
            ArrayList<CoinWithdrawInfoBean> usdtCoins = new ArrayList<>();
            // If there is no list, or it holds zero or more than two USDT entries, the buttons
            // keep their layout state and coinName stays as given in the intent.
            if (coinInfoBeans != null && coinInfoBeans.size() > 0) {
                for (CoinWithdrawInfoBean bean : coinInfoBeans) {
                    if ("USDT".equals(bean.getUnit())) {
                        usdtCoins.add(bean);
                    }
                }
                // One USDT entry means only its chain is offered: a name equal to OMNIUSDT shows
                // only Omni, and any other name shows only ERC20. Two entries show both buttons,
                // with ERC20 selected.
                if (usdtCoins.size() == 1) {
                    if (type_omni.equals(usdtCoins.get(0).getName())) {
                        setUsdtEnableOmniOnly();
                    } else {
                        setUsdtEnableErcOnly();
                    }
                } else if (usdtCoins.size() == 2) {
                    setUsdtEnableNormal();
                }
            }
        } else {
            ll_usdt_type.setVisibility(View.GONE);
        }
        tv_coin_name_address.setText(coinUnit + " 充币地址");
        tv_coin_name_select.setText(coinUnit);
        // A new coin or a new intent gets a fresh chance to create an address.
        hasCreated = false;
        queryAddress();
    }

    /**
     * Each of the three setters also sets coinName, so the queryAddress call that follows asks for
     * the chain now selected.
     */
    private void setUsdtEnableErcOnly() {
        tv_coin_type_erc20.setSelected(true);
        tv_coin_type_onmi.setVisibility(View.GONE);
        coinName = type_erc20;
    }

    private void setUsdtEnableOmniOnly() {
        tv_coin_type_erc20.setVisibility(View.GONE);
        tv_coin_type_onmi.setSelected(true);
        coinName = type_omni;
    }

    private void setUsdtEnableNormal() {
        tv_coin_type_erc20.setSelected(true);
        tv_coin_type_onmi.setSelected(false);
        coinName = type_erc20;
    }

    @OnClick(R.id.tv_coin_type_erc20)
    public void onErc20Select() {
        tv_coin_type_erc20.setSelected(true);
        coinName = type_erc20;
        tv_coin_type_onmi.setSelected(false);
        // The old QR image is cleared so the previous chain's code isn't shown while the new
        // address loads. hasCreated is reset so this chain may trigger its own create.
        ivAddress.setImageDrawable(null);
        hasCreated = false;
        queryAddress();
    }

    @OnClick(R.id.tv_coin_type_onmi)
    public void onOmniSelect() {
        tv_coin_type_erc20.setSelected(false);
        coinName = type_omni;
        tv_coin_type_onmi.setSelected(true);
        ivAddress.setImageDrawable(null);
        hasCreated = false;
        queryAddress();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside obtainData return the new extras, so the screen reloads
        // for the newly passed coin instead of the old one.
        setIntent(intent);
        obtainData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    boolean hasCreated = false;

    private void queryAddress() {
        // Captures the chain that was asked for, so the response can be compared with coinName
        // when it arrives.
        String asked = coinName;
        RemoteDataSource.getInstance().getCoinAddress(asked, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    // Views are nulled after unbind, so a late response is dropped, as is one for a
                    // chain no longer picked.
                    if (tv_save_image == null || !TextUtils.equals(asked, coinName)) {
                        return;
                    }
                    CoinAddressBean coinAddressBean = new Gson().fromJson(entity.getData(), CoinAddressBean.class);
                    rechargeAddress = coinAddressBean.getAddress();
                    // On an empty address the copy and save actions are hidden and the no-data
                    // image is shown. The first time this happens for the current choice, a create
                    // request is sent. If the requery after that is still empty, only a retry
                    // toast appears, so the cycle stops after one create.
                    if (TextUtils.isEmpty(rechargeAddress)) {
                        tv_save_image.setVisibility(View.INVISIBLE);
                        tv_copy_address.setVisibility(View.INVISIBLE);
                        ivAddress.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                        ivAddressNoData.setVisibility(View.VISIBLE);
                        if (!hasCreated) {
                            createAddress();
                            hasCreated = true;
                        } else {
                            ToastUtils.showToast("请稍后重试");
                        }
                    } else {
                        tv_save_image.setVisibility(View.VISIBLE);
                        tv_copy_address.setVisibility(View.VISIBLE);
                        ivAddress.setVisibility(View.VISIBLE);
                        ivAddressNoData.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(rechargeAddress);
                        // The QR bitmap is built in a task posted to the image view and kept in
                        // bitmap for saving; a null result leaves the image view empty.
                        ivAddress.post(new Runnable() {
                            @Override
                            public void run() {
                                bitmap = ImageUtils.createQrCodeImage(rechargeAddress, false, RechargeCoinActivity.this);
                                if (bitmap != null) {
                                    ivAddress.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                } else {
                    // A result that is not OK shows the server's message and leaves the views as
                    // they were.
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void createAddress() {
        ToastUtils.showToast("正在生成地址，请稍候");
        // The toast appears even when the views are already unbound; in that case no request is
        // sent.
        if (tv_coin_type_onmi == null) {
            return;
        }
        displayLoadingPopup();
        // The create request body is JSON built from the current coinName.
        String json = StringUtils.buildJson(new JsonBean.CreateAddressJsonBean(coinName));
        RemoteDataSource.getInstance().createCoinAddress(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Any delivered response, whatever its status, schedules the requery, and the
                // loading popup stays up until that delayed task runs.
                if (tv_copy_address == null) {
                    return;
                }
                // Give the server time to generate the address before querying again
                tv_copy_address.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // hasCreated is already true at this point, so an answer that is still
                        // empty ends with a toast instead of another create.
                        queryAddress();
                        hideLoadingPopup();
                    }
                }, 5 * 1000);
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // On failure only the loading popup is closed, and no requery is scheduled.
                hideLoadingPopup();
            }
        });
    }

    @OnClick(R.id.ll_choose_coin)
    public void startChooseCoin() {
        ChooseCoinActivity.actionStart(this, ChooseCoinActivity.TYPE_CHARGE);
    }
}
