/*
 * Binds CoinAssetRecordBean.ListBean entries as asset-record rows showing transaction type, time,
 * coin unit, fee, balance and frozen balance.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssetRecordAdapter extends BaseQuickAdapter<CoinAssetRecordBean.ListBean, BaseViewHolder> {

    public AssetRecordAdapter(int layoutResId, @Nullable List<CoinAssetRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinAssetRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type, item.getTransactionType());
        // Concatenating with "" turns the time into text before it reaches setText.
        helper.setText(R.id.tv_record_time, item.getCreateTime() + "");
        helper.setText(R.id.tv_record_coin, item.getCoinUnit());
        // The three amounts all pass through StringUtils.getLongFloatString, so they share one
        // number format, unlike the time above.
        helper.setText(R.id.tv_record_fee, StringUtils.getLongFloatString(item.getFee()));
        helper.setText(R.id.tv_record_amount, StringUtils.getLongFloatString(item.getBalance()));
        helper.setText(R.id.tv_record_frozen, StringUtils.getLongFloatString(item.getFrozenBalance()));
    }
}
