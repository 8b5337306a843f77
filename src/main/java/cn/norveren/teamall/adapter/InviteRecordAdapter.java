/*
 * Lists invited users by phone number, with an amount and the date part of their creation time.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.InviteBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteBean.SpreadInfoBean, BaseViewHolder> {
    public InviteRecordAdapter(int layoutResId, @Nullable List<InviteBean.SpreadInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBean.SpreadInfoBean item) {
        helper.setText(R.id.tv_user_name, item.getPhone());
        helper.setText(R.id.tv_frozen, item.getAmount());

        // Keeps only the text before the first "T", so "YYYY-MM-DDThh:mm:ss" shows as
        // "YYYY-MM-DD"; a string without "T" is shown whole.
        helper.setText(R.id.tv_time, item.getCreateTime().split("T")[0]);
    }
}
