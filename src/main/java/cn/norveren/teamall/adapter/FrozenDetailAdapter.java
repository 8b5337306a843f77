/*
 * Binds each FrozenAdapterBean key/value pair into a title text and a value text, in rows built
 * from the layout passed to the constructor.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FrozenAdapterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FrozenDetailAdapter extends BaseQuickAdapter<FrozenAdapterBean, BaseViewHolder> {
    public FrozenDetailAdapter(int layoutResId, @Nullable List<FrozenAdapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrozenAdapterBean item) {
        helper.setText(R.id.tv_frozen_title, item.getKey());
        helper.setText(R.id.tv_frozen_value, item.getValue());
        // setGone shows the divider when given true, so every row gets it except the last: with 3
        // items, position 2 equals size - 1 and passes false.
        helper.setGone(R.id.view_divider,helper.getAdapterPosition() == mData.size() - 1 ? false : true);
    }
}
