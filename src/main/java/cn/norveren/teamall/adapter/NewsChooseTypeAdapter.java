/*
 * Lists news categories, one NewsTypeBean per row, writing only the category name into
 * tv_typename; the adapter itself registers no click handling, so any selection logic has to be
 * attached from outside.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.NewsTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsChooseTypeAdapter extends BaseQuickAdapter<NewsTypeBean, BaseViewHolder> {
    public NewsChooseTypeAdapter(int layoutResId, @Nullable List<NewsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTypeBean item) {
        helper.setText(R.id.tv_typename, item.getNewsTypeName());
    }
}
