/*
 * Fills a product row with name, price, an exchanged-count label and the product picture, one
 * GoodListBean.ListBean per row.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.GoodListBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<GoodListBean.ListBean, BaseViewHolder> {
    public GoodAdapter(int layoutResId, @Nullable List<GoodListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean.ListBean item) {
        helper.setText(R.id.tv_good_title, item.getName());
        helper.setText(R.id.tv_good_price, item.getPrice());
        // The sale count is prefixed with "已兑", so a sale value of 12 shows as "已兑12".
        helper.setText(R.id.tv_sale_counts, "已兑" + item.getSale());

        // The picture is requested only for a non-empty URL, passing 5 and R.drawable.tea_shop
        // through to ImageUtils.loadImageRadius.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageUtils.loadImageRadius(item.getPic(), mContext, helper.getView(R.id.iv_good_pic), 5, R.drawable.tea_shop);
        }
    }

}
