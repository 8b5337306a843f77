/*
 * Binds an Alipay or WeChat account. actionStart puts a type and a status into the Intent.
 * obtainData reads them back and, by type, sets the account label, hint, title and payMethod. The
 * save button checks both fields before building a BindPayTypeJsonBean. Any type other than
 * "alipay", null included, gives the WeChat labels and payMethod "2".
 */
package cn.norveren.teamall.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.jsonbean.BindPayTypeJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.EncryptUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class EditAlipaySettingActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.tv_no_type)
    TextView tv_no_type;
    @BindView(R.id.et_pass_pay)
    EditText et_pass_pay;

    /**
     * type and status come only from the launching Intent, and status goes unchanged into the
     * bean, so it is null if the extra was never put.
     */
    private String type, status;
    String payMethod;

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        String no = et_no.getText().toString();
        String pass_pay = et_pass_pay.getText().toString();
        // Both the account and the payment password must be filled; otherwise a toast says the
        // form is incomplete and no bean is built.
        if (StringUtils.isEmpty(no, pass_pay)) {
            ToastUtils.showToast("填写信息不完整");
        } else {
            // The bank name, bank and card number slots are passed empty and the account goes
            // last. The bank screen fills those slots instead and leaves the account empty. The
            // password goes in only after EncryptUtils.encrypt.
            StringUtils.buildJson(new BindPayTypeJsonBean(MyApp.getId(), EncryptUtils.encrypt(pass_pay, "YOUR_16_BYTE_KEY"), status, payMethod, "", "", "", no));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_wechat;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");
    }

    public static void actionStart(Activity activity, String type, String status) {
        Intent intent = new Intent(activity, EditAlipaySettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        // Calling equals on the constant lets a null type fall to the else branch without
        // throwing; e.g. a type of "wechat" or null gives payMethod "2".
        if ("alipay".equals(type)) {
            tv_no_type.setText("支付宝账号");
            et_no.setHint("请输入支付宝账号");
            setTitle(llTitle, "绑定支付宝");
            payMethod = "1";
        } else {
            tv_no_type.setText("微信账号");
            et_no.setHint("请输入微信账号");
            setTitle(llTitle, "绑定微信");
            payMethod = "2";
        }
    }
}
