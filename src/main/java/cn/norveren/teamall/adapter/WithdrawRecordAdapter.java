/*
 * Fills a withdrawal record row with its coin, status text, request and completion times, address,
 * requested and arrived amounts, transaction number and fee. Taps on the transaction number go to
 * the adapter's child-click listener.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.WithdrawBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawBean.ListBean, BaseViewHolder> {

    /**
     * Status codes index this array: 0 under review, 1 waiting for release, 2 withdrawal failed, 3
     * withdrawal succeeded.
     */
    String[] statusTexts = {"审核中", "等待放币", "提币失败", "提币成功"};

    public WithdrawRecordAdapter(int layoutResId, @Nullable List<WithdrawBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBean.ListBean item) {
        helper.setText(R.id.tv_withdraw_coin, item.getCoinId());
        helper.setText(R.id.tv_withdraw_status, statusTexts[item.getStatus()]);
        helper.setText(R.id.tv_withdraw_time, item.getCreateTime());
        helper.setText(R.id.tv_arrive_time, item.getDealTime());
        helper.setText(R.id.tv_withdraw_address, item.getAddress());
        helper.setText(R.id.tv_withdraw_count, "" + item.getTotalAmount());
        helper.setText(R.id.tv_count_arrive, "" + item.getArrivedAmount());
        helper.setText(R.id.tv_transaction, item.getTransactionNumber());
        helper.setText(R.id.tv_withdraw_fee, "" + item.getFee());
        // The child-click listener receives taps on the transaction number and tells them apart by
        // this view id.
        helper.addOnClickListener(R.id.tv_transaction);
    }
}
