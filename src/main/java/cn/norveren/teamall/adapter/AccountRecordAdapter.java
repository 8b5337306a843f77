/*
 * Binds one account-record row per AccountRecordBean.ListBean into the layout passed at
 * construction. Each bind fills type, signed amount, current balance and time, then picks whose
 * name and id to show: the transfer counterparty if one is set, otherwise the logged-in user read
 * from MyApp.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AccountRecordBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordBean.ListBean, BaseViewHolder> {

    public AccountRecordAdapter(int layoutResId, @Nullable List<AccountRecordBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccountRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type, item.getRes1());
		// Any cate other than "0", including null, gets a "+" sign; for example cate "0" with
		// realAccount 12 shows "-12".
		helper.setText(R.id.tv_record_count, ("0".equals(item.getCate()) ? "-":"+")  + item.getRealAccount());
        helper.setText(R.id.rv_current_account, "当前余额: " + item.getNowAccount());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // An empty or null transfer name means there is no counterparty, so the row falls back to
        // the current user's name and id.
        if (TextUtils.isEmpty(item.getTransferName())) {
            helper.setText(R.id.tv_record_user_name, MyApp.getUserBean().getUsername());
            helper.setText(R.id.tv_record_phone, "" + MyApp.getUserBean().getId());
        } else {
            helper.setText(R.id.tv_record_user_name, item.getTransferName());
            helper.setText(R.id.tv_record_phone, "" + item.getTransferUid());
        }
        ImageUtils.loadImageRadius(item.getRes3(), mContext, helper.getView(R.id.iv_avatar), 30, R.drawable.icon_avatar);

    }
}
