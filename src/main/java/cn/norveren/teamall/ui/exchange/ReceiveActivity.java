/*
 * Shows a receive screen for one coin. It reads the coin name from the launching intent, falling
 * back to TEA, and renders a QR code of the signed-in user's phone number joined to that name with
 * a question mark. The class overrides BaseActivity hooks: getLayoutId supplies the layout,
 * initViews adapts it by hiding the address controls, and obtainData fills in the coin and the QR
 * image. Clicks save the QR bitmap after a storage-permission check, open the transfer record
 * list, or pick another coin. A new intent delivered to a live instance reruns obtainData.
 */
package cn.norveren.teamall.ui.exchange;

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
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.ui.asset.ChooseCoinActivity;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.BitmapUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ReceiveActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.tv_coin_name_address)
    TextView tv_coin_name_address;
    @BindView(R.id.tv_coin_name_select)
    TextView tv_coin_name_select;
    @BindView(R.id.tv_save_image)
    TextView tv_save_image;
    @BindView(R.id.tv_copy_address)
    TextView tv_copy_address;
    @BindView(R.id.ll_usdt_type)
    LinearLayout ll_usdt_type;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Last QR image built by obtainData; it stays null until the posted task runs, or if creation
     * returns null.
     */
    private Bitmap bitmap;
    private String coinName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_coin;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "收款");
        // The layout is shared with a recharge screen. Here tv_next becomes a link to transfer
        // records, and the address, copy and USDT-type controls are hidden.
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("转账记录");
        tv_coin_name_address.setVisibility(View.GONE);
        ll_usdt_type.setVisibility(View.GONE);
        tv_copy_address.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_save_image)
    public void saveImage() {
        checkPermission4SaveImage();
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    /**
     * The extra key must match the one obtainData reads; a null or empty coinUnit ends up shown as
     * TEA.
     */
    public static void actionStart(Activity activity, String coinUnit) {
        Intent intent = new Intent(activity, ReceiveActivity.class);
        intent.putExtra("coinName", coinUnit);
        activity.startActivity(intent);
    }

    @OnClick(R.id.ll_choose_coin)
    public void startChooseCoin() {
        ChooseCoinActivity.actionStart(this, ChooseCoinActivity.TYPE_RECEIVE);
    }

    @SuppressLint("CheckResult")
    private void checkPermission4SaveImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when WRITE_EXTERNAL_STORAGE is granted; otherwise a toast
        // asks the user to enable storage access.
        rxPermissions
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // Passes the current bitmap together with coinName to the gallery helper.
                        BitmapUtils.saveBmp2Gallery(ReceiveActivity.this, bitmap, coinName);
                    } else {
                        ToastUtils.showToast("请打开存储权限");
                    }
                }
            });
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    @Override
    protected void obtainData() {
        // The default is applied here, so later code never sees an empty coin name.
        coinName = getIntent().getStringExtra("coinName");
        if (TextUtils.isEmpty(coinName)) {
            coinName = "TEA";
        }
        tv_coin_name_select.setText(coinName);
        // getUserBean() is dereferenced directly, so a signed-in user must be present. Example:
        // phone 12345 and coin TEA give the content 12345?TEA.
        final String qrContent = MyApp.getUserBean().getPhone()+"?"+coinName;
        // Building the bitmap is posted to ivAddress's message queue. It runs later on the UI
        // thread, not inside obtainData itself.
        ivAddress.post(new Runnable() {
            @Override
            public void run() {
                bitmap = ImageUtils.createQrCodeImage(qrContent, false, ReceiveActivity.this);
                if (bitmap != null) {
                    ivAddress.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because obtainData reads getIntent(); without it the previous
        // coin name would be shown again.
        setIntent(intent);
        obtainData();
    }
}
