/*
 * Shows notices with title, creation time and a pin marker driven by a string top flag.
 */
package cn.norveren.teamall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.NoticeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder> {

    public NoticeAdapter(int layoutResId, @Nullable List<NoticeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ListBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_time, item.getCreateTime());
        ImageView img_ding = helper.getView(R.id.img_ding);
        // Only the string "0" shows the marker; any other value, including null, hides it, since
        // the literal is the receiver of equals.
        if ("0".equals(item.getIsTop())) {
            img_ding.setVisibility(View.VISIBLE);
        } else {
            img_ding.setVisibility(View.GONE);
        }
    }
}
