/*
 * Fills each coin asset record row with its transaction type, creation time, balance and frozen
 * balance, with both amounts formatted through StringUtils.getLongFloatString in a layout the
 * caller picks.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeaRecordAdapter extends BaseQuickAdapter<CoinAssetRecordBean.ListBean, BaseViewHolder> {

    public TeaRecordAdapter(int layoutResId, @Nullable List<CoinAssetRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinAssetRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type, item.getTransactionType());
        // Appending "" makes the creation time a string whatever its type; a null object is shown
        // as "null".
        helper.setText(R.id.tv_record_time, item.getCreateTime() + "");
        helper.setText(R.id.tv_record_amount, StringUtils.getLongFloatString(item.getBalance()));
        helper.setText(R.id.tv_record_frozen, StringUtils.getLongFloatString(item.getFrozenBalance()));
    }
}
