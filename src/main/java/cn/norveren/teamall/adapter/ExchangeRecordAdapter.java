/*
 * Renders CoinAssetRecordBean.ListBean entries as transfer rows, reading the transfer direction
 * from the sign of the balance.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<CoinAssetRecordBean.ListBean, BaseViewHolder> {

    public ExchangeRecordAdapter(int layoutResId, @Nullable List<CoinAssetRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinAssetRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_time, item.getCreateTime());
        helper.setText(R.id.tv_record_amount, StringUtils.getLongFloatString(item.getBalance()));
        helper.setText(R.id.tv_record_phone, item.getAdversePhone());
		helper.setText(R.id.tv_record_coin, item.getCoinUnit());
		// A positive balance reads 转入 (in); zero or negative reads 转出 (out). For a balance of -5
		// this view shows "转出" and the label below shows "转出账号".
		helper.setText(R.id.tv_record_direction, item.getBalance() > 0 ? "转入" : "转出");
		helper.setText(R.id.tv_transfer_user_text, (item.getBalance() > 0 ? "转入" : "转出") + "账号");
    }
}
