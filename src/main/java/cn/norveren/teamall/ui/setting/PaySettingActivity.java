/*
 * Hub for the user's payment accounts. The bank, Alipay and WeChat rows each open their edit
 * screen and pass the status string kept for that account. Alipay and WeChat share
 * EditAlipaySettingActivity and are told apart by the "alipay" or "wechat" type argument.
 * queryPayType is called from onResume, so it runs each time the screen comes back into view.
 */
package cn.norveren.teamall.ui.setting;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

public class PaySettingActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_status_bank)
    TextView tv_status_bank;
    @BindView(R.id.tv_status_alipay)
    TextView tv_status_alipay;
    @BindView(R.id.tv_status_wechat)
    TextView tv_status_wechat;

    /**
     * Each status starts as "0" and is handed unchanged to the matching edit screen.
     */
    String bankStatus = "0";
    String alipayStatus = "0";
    String wechatStatus = "0";

    @OnClick(R.id.cl_bank)
    public void onBankSettingClick() {
        EditBankSettingActivity.actionStart(this, bankStatus);
    }

    @OnClick(R.id.cl_alipay)
    public void onAlipaySettingClick() {
        EditAlipaySettingActivity.actionStart(this, "alipay", alipayStatus);

    }

    @OnClick(R.id.cl_wechat)
    public void onWechatSettingClick() {
        EditAlipaySettingActivity.actionStart(this,"wechat", wechatStatus);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting;
    }


    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "支付设置");
    }
    @Override
    protected void onResume() {
        super.onResume();
        queryPayType();

    }
    private void queryPayType() {
    }
}
