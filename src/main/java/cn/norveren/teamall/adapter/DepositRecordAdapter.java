/*
 * Shows each DepositBean.ListBean as a deposit row with unit, creation time, amount and
 * transaction id, and makes the transaction id view a child click target so the hosting screen can
 * act on the tapped txid.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.DepositBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DepositRecordAdapter extends BaseQuickAdapter<DepositBean.ListBean, BaseViewHolder> {

    public DepositRecordAdapter(int layoutResId, @Nullable List<DepositBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositBean.ListBean item) {
        helper.setText(R.id.tv_withdraw_coin, item.getUnit());
        helper.setText(R.id.tv_arrive_time, item.getCreateTime());
        // The amount is appended to "" so the text overload of setText is used.
        helper.setText(R.id.tv_count_all, item.getAmount() + "");
        helper.setText(R.id.tv_transaction, item.getTxid());
        helper.addOnClickListener(R.id.tv_transaction);

    }
}
