/*
 * Fills a wallet points record row with its transaction type, its balance followed by the points
 * suffix, and its creation time, in a layout the caller picks.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.WalletScoreRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletScoreRecordAdapter extends BaseQuickAdapter<WalletScoreRecordBean.ListBean, BaseViewHolder> {

    public WalletScoreRecordAdapter(int layoutResId, @Nullable List<WalletScoreRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletScoreRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type, item.getTransactionType());
        // String concatenation turns the balance into text; a null balance object shows as "null".
        helper.setText(R.id.tv_record_amount, item.getBalance() + "积分");
        helper.setText(R.id.tv_record_time, item.getCreateTime());
    }
}
