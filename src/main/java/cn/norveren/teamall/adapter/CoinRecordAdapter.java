/*
 * A lighter record row over the same CoinAssetRecordBean.ListBean as the asset-record list,
 * showing only transaction type, time and the raw balance.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinAssetRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoinRecordAdapter extends BaseQuickAdapter<CoinAssetRecordBean.ListBean, BaseViewHolder> {

    public CoinRecordAdapter(int layoutResId, @Nullable List<CoinAssetRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinAssetRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type, item.getTransactionType());
        helper.setText(R.id.tv_record_time, item.getCreateTime() + "");
        // The balance is appended to "" and goes in as text unformatted, rather than through
        // StringUtils as the asset-record rows do.
        helper.setText(R.id.tv_record_amount, item.getBalance() + "");

    }
}
