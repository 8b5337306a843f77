/*
 * Binds each task row: title, an icon picked by task type, remark, "current/target" text, a finish
 * marker or finish count, and a front bar sized against the back bar. The enable flag is read
 * during binding; setEnable changes it and rebinds every row. The front bar's width is the
 * current-to-target ratio of the back view's declared layout width, capped at that width.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.TaskAllBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeaTaskAdapter extends BaseQuickAdapter<TaskAllBean.ListBean, BaseViewHolder> {

    public TeaTaskAdapter(@Nullable List<TaskAllBean.ListBean> data) {
        super(R.layout.adapter_tea_task, data);
    }

    /**
     * Defaults to true and is read on each bind; only setEnable changes it.
     */
    boolean enable = true;

    @Override
    protected void convert(BaseViewHolder helper, TaskAllBean.ListBean item) {
        helper.setText(R.id.tv_task_title, item.getName());
        // Task types other than the three cases load no icon, so a recycled row keeps its previous
        // image.
        switch (item.getTaskType()) {
            case "invite":
                ImageUtils.loadAvatar(enable ? R.drawable.icon_yx : R.drawable.icon_yx, mContext, helper.getView(R.id.iv_task_icon));
                break;
            case "consume":
                ImageUtils.loadAvatar(enable ? R.drawable.icon_xf : R.drawable.icon_xf, mContext, helper.getView(R.id.iv_task_icon));
                break;
            case "double":
                ImageUtils.loadAvatar(enable ? R.drawable.icon_sb : R.drawable.icon_sb, mContext, helper.getView(R.id.iv_task_icon));
                break;
        }
        String num = item.getFinishNum();
        helper.setText(R.id.tv_content, item.getRemark());
        helper.setText(R.id.tv_process, item.getCurrentNum() + "/" + item.getTargetNum());
        // Finished tasks show the finish marker and hide the count. Other tasks hide the marker
        // and show the count only when it is not "0", clearing its text otherwise.
        if ("finish".equals(item.getState())) {
            helper.setGone(R.id.tv_finish, true);
            helper.setGone(R.id.ll_finish_num, false);
        } else {
            helper.setGone(R.id.tv_finish, false);
            if ("0".equals(num)) {
                helper.setText(R.id.tv_finish_num, "");
                helper.setGone(R.id.ll_finish_num, false);
            } else {
                helper.setGone(R.id.ll_finish_num, true);
                helper.setText(R.id.tv_finish_num, num);
            }
        }

        View view = helper.getView(R.id.view_process_back);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        RelativeLayout.LayoutParams process = new RelativeLayout.LayoutParams(layoutParams);
        // The scale is the back view's declared layout width, read as a plain pixel value.
        int max = layoutParams.width;
        String currentNum = item.getCurrentNum();
        int current = 0;
        if (!TextUtils.isEmpty(currentNum)) {
            // Equal strings fill the bar without parsing. Otherwise current 3 of target 10 with
            // max 300 gives 90, and a parse failure leaves 0. A target of 0 gives infinity, which
            // casts to Integer.MAX_VALUE and is then capped to max.
            if (!item.getCurrentNum().equals(item.getTargetNum())) {
                double currents = 0;
                try {
                    currents = Double.parseDouble(item.getCurrentNum());
                    double target = Double.parseDouble(item.getTargetNum());
                    current = (int) (max * currents / target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                current = max;
            }
        }
        if (current > max) {
            current = max;
        }
        process.width = current;
        View processView = helper.getView(R.id.view_process_front);
        processView.setLayoutParams(process);
    }

    /**
     * Calls notifyDataSetChanged so every visible row is rebound with the new flag.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyDataSetChanged();
    }
}
