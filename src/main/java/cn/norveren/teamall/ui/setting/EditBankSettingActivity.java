/*
 * Binds a bank card. actionStart passes a status through the Intent, and obtainData stores it.
 * chooseBank fills the bank label from a wheel picker over the R.array.bank_name list. The save
 * button checks every field and that the card number was typed the same twice. Only then does it
 * build a BindPayTypeJsonBean with payMethod "0".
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Arrays;
import java.util.List;

/**
 * 设置-绑定银行卡
 */

public class EditBankSettingActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.et_bank_no_confirm)
    EditText et_bank_no_confirm;
    @BindView(R.id.et_pass_pay)
    EditText et_pass_pay;

    /**
     * Fixed at "0" for bank cards; the wallet screen uses "1" for Alipay and "2" for WeChat.
     */
    String payMethod = "0";
    private String status;

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        String bank_name = et_bank_name.getText().toString();
        // The bank is read back from tv_bank's label, which in this class only chooseBank's picker
        // callback sets.
        String bank = tv_bank.getText().toString();
        String no = et_bank_no.getText().toString();
        String no_confirm = et_bank_no_confirm.getText().toString();
        String passpay = et_pass_pay.getText().toString();
        // All five values must be non-empty before the two card numbers are compared.
        if (StringUtils.isEmpty(bank_name, bank, no, no_confirm, passpay)) {
            ToastUtils.showToast("填写信息不完整");
        } else if (!no.equals(no_confirm)) {
            ToastUtils.showToast("两次输入的银行卡号不一致");
        } else {
            // Bank name, bank and card number fill the middle slots and the account slot stays
            // empty, the reverse of the wallet screen. The payment password is encrypted before it
            // goes in.
            StringUtils.buildJson(new BindPayTypeJsonBean(MyApp.getId(), EncryptUtils.encrypt(passpay, "YOUR_16_BYTE_KEY"), status, payMethod, bank_name, bank, no, ""));
        }
    }


    /**
     * Each tap builds a new picker from the resource list, and a selection only changes tv_bank's
     * text.
     */
    @OnClick(R.id.ll_setting_bank)
    public void chooseBank() {
        /*此处定义一个 string [ ] */
        String[] temp = getResources().getStringArray(R.array.bank_name);
        // The callback indexes this list by the first wheel's position, so options1 of 0 picks the
        // first bank in the array.
        final List<String> banks = Arrays.asList(temp);
        /*开始调用控件*/
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                tv_bank.setText(banks.get(options1)))
                .setSubmitColor(getResources().getColor(R.color.primaryBlue))//确定颜色
                .setTitleText("开户行")//标题
                .setTitleColor(getResources().getColor(R.color.primaryTextColor))
                .setCancelColor(getResources().getColor(R.color.primaryTextHintColor999))//取消颜色
                .setTextColorCenter(getResources().getColor(R.color.primaryBlue))//设置中间文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .build();
        // Only one level of data is set, and the callback reads only options1.
        pvOptions.setPicker(banks);//绑定数据
        pvOptions.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_setting;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "绑定银行卡");
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");
    }


    public static void actionStart(Activity activity, String status) {
        Intent intent = new Intent(activity, EditBankSettingActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        status = getIntent().getStringExtra("status");
    }

}
