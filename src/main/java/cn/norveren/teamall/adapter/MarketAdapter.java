/*
 * Shows market quotes with name, full name, prices in two currencies formatted by NumberUtils, a
 * logo, and a change percentage colored by its sign.
 */
package cn.norveren.teamall.adapter;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.MarketBean;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<MarketBean.DataBean, BaseViewHolder> {

    public MarketAdapter(List<MarketBean.DataBean> data) {
        // The row layout is fixed to adapter_market, so callers pass only the data list.
        super(R.layout.adapter_market, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_name2, item.getFullname())
                .setText(R.id.tv_price_cn, NumberUtils.format("" + item.getCurrent_price()))
                .setText(R.id.tv_price_un, NumberUtils.format("" + item.getCurrent_price_usd()))
                .setText(R.id.tv_change, NumberUtils.format("" + item.getChange_percent()));
        // A zero or positive change gets a leading "+", e.g. 2.5 shows "+2.5%" and -1.2 shows
        // "-1.2%".
        helper.setText(R.id.tv_change, (item.getChange_percent() >= 0 ? "+" : "") + item.getChange_percent() + "%");

        ImageUtils.loadImageNormal(item.getLogo(), mContext, helper.getView(R.id.iv_icon));
        // The same sign test picks the color, so zero uses picture_color_20c064 like a rise and
        // negatives use picture_color_fa632d.
        helper.setTextColor(R.id.tv_change, (item.getChange_percent() >= 0 ? mContext.getResources().getColor(R.color.picture_color_20c064) : mContext.getResources().getColor(R.color.picture_color_fa632d)));

    }
}
