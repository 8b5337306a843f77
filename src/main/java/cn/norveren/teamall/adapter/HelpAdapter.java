/*
 * Shows help articles as rows with title and creation time, plus a pin marker whose visibility
 * follows the item's top flag.
 */
package cn.norveren.teamall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.HelpBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean.ListBean, BaseViewHolder> {
    public HelpAdapter(int layoutResId, @Nullable List<HelpBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.ListBean item) {
        helper.setText(R.id.tv_help_title, item.getHelpTitle());
        helper.setText(R.id.tv_help_time, item.getCreateTime());
        ImageView img_ding = helper.getView(R.id.img_ding);
        // An isTop value of 0 shows the marker and any other value hides it; both branches set
        // visibility because recycled rows may carry the previous state.
        if (item.getIsTop() == 0) {
            img_ding.setVisibility(View.VISIBLE);
        } else {
            img_ding.setVisibility(View.GONE);
        }
    }
}
