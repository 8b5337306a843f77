/*
 * Binds each score release entry with its linked id as the title, its creation time and a
 * two-state status label.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.ReleaseScoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReleaseScoreAdapter extends BaseQuickAdapter<ReleaseScoreBean.ListBean, BaseViewHolder> {
    public ReleaseScoreAdapter(int layoutResId, @Nullable List<ReleaseScoreBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseScoreBean.ListBean item) {
        helper.setText(R.id.tv_task_title, item.getLinkedId());
        helper.setText(R.id.tv_task_time, item.getCreateTime());
        // Status 0 shows the in-progress label, and any other value shows the ended label.
        helper.setText(R.id.tv_task_status, item.getStatus() == 0 ? "进行中" : "已结束");
    }
}
