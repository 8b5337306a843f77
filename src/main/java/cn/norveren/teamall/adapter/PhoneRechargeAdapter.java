/*
 * Binds one phone recharge record per row with the card name, the amount with a currency suffix,
 * the creation time and a status label. The status label is looked up by parsing the order state
 * as an array index.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.RechargePhoneBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneRechargeAdapter extends BaseQuickAdapter<RechargePhoneBean.ListBean, BaseViewHolder> {
    public PhoneRechargeAdapter(int layoutResId, @Nullable List<RechargePhoneBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The order state must be the string "0", "1" or "2" to select one of these three labels. Any
     * other value throws during the lookup.
     */
    String [] orderStates = new String[]{"充值中","充值成功","充值失败"};

    @Override
    protected void convert(BaseViewHolder helper, RechargePhoneBean.ListBean item) {
        helper.setText(R.id.tv_recharge_type, item.getCardName());
        helper.setText(R.id.tv_recharge_amount, item.getAmount() + "元");
        helper.setText(R.id.tv_recharge_time, item.getCreateTime());
        helper.setText(R.id.tv_recharge_status, orderStates[Integer.parseInt(item.getOrderState())]);
    }
}
