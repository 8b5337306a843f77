/*
 * Binds CrowdFundingBean entries into withdraw-style row views: coin name, creation time, coin
 * amount, and the amount placed in the fee slot.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CrowdFundingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CrowdFundingAdapter extends BaseQuickAdapter<CrowdFundingBean, BaseViewHolder> {

    public CrowdFundingAdapter(int layoutResId, @Nullable List<CrowdFundingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrowdFundingBean item) {
        helper.setText(R.id.tv_withdraw_coin, item.getCoinName());
        helper.setText(R.id.tv_withdraw_time, item.getCreateTime());
        // Adding "" passes the numbers as text, so setText's CharSequence overload is used rather
        // than its int overload, which expects a string resource id.
        helper.setText(R.id.tv_withdraw_count, item.getCoinAmount() + "");
        helper.setText(R.id.tv_withdraw_fee, item.getAmount() + "");
    }
}
