/*
 * Shows coin recharge or withdrawal records, where the recordType fixed at construction decides
 * the key labels and fee row for every row. Each row fills the coin, status, time, address, amount
 * and fee from the bean; only the labels and the fee row's visibility depend on recordType.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinRecordBean;
import cn.norveren.teamall.jsonbean.CoinRecordJsonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawCoinAdapter extends BaseQuickAdapter<CoinRecordBean, BaseViewHolder> {

    /**
     * Set once in the constructor and shared by all rows; changing the list's kind means building
     * a new adapter.
     */
    private String recordType;

    public WithdrawCoinAdapter(int layoutResId, @Nullable List<CoinRecordBean> data, String recordType) {
        super(layoutResId, data);
        this.recordType = recordType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordBean item) {
        helper.setText(R.id.tv_withdraw_coin, item.getCoinId());
        helper.setText(R.id.tv_withdraw_status, item.getRes1());
        helper.setText(R.id.tv_withdraw_time, item.getCreateTime());
        helper.setText(R.id.tv_withdraw_address, item.getAddres());
        helper.setText(R.id.tv_withdraw_count, "" + item.getAmount());
        helper.setText(R.id.tv_withdraw_fee, "" + item.getFee());

        // Only a value equal to RECORD_TYPE_RECHARGE1 selects the recharge labels; any other value
        // gives the withdrawal labels.
        boolean isRecharge = CoinRecordJsonBean.RECORD_TYPE_RECHARGE1.equals(recordType);
        helper.setText(R.id.tv_time_key, isRecharge ? "到账时间" : "提币时间");
        helper.setText(R.id.tv_address_key, isRecharge ? "充币地址" : "提币地址");
        helper.setText(R.id.tv_count_key, isRecharge ? "充值数量" : "提币数量");

        // The fee row is shown only for withdrawals, since setGone shows the view when its
        // argument is true.
        helper.setGone(R.id.ll_fee, !isRecharge);
    }
}
