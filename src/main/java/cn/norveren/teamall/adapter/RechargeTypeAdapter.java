/*
 * Displays recharge amount choices, with at most one item highlighted as selected. An item is
 * disabled when its code is empty.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.RechargeTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeTypeAdapter extends BaseQuickAdapter<RechargeTypeBean, BaseViewHolder> {
    public RechargeTypeAdapter(int layoutResId, @Nullable List<RechargeTypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * The starting value of -1 matches no adapter position, so nothing is selected until
     * setSelectedPosition is called.
     */
    int selectedPosition = -1;
    @Override
    protected void convert(BaseViewHolder helper, RechargeTypeBean item) {
        helper.setText(R.id.tv_recharge_type, item.getName()+"元");
        helper.getView(R.id.tv_recharge_type).setSelected(helper.getAdapterPosition()==selectedPosition);
        // An option can be picked only when its code is non-empty. A null or empty code leaves the
        // option shown but disabled.
        helper.getView(R.id.tv_recharge_type).setEnabled(!TextUtils.isEmpty(item.getCode()));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Storing the index and then calling notifyDataSetChanged rebinds every row, which clears the
     * old highlight and sets the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
