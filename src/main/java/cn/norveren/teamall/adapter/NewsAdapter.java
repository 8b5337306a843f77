/*
 * Renders news rows with title, view count, creation time and a cover image.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> {
    public NewsAdapter(int layoutResId, @Nullable List<NewsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getNewTitle());
        // The browse count gets the suffix "人浏览", so 30 reads "30人浏览".
        helper.setText(R.id.tv_browse, item.getBrowseAmount() + "人浏览");
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The cover loads with the application object MyApp.instance as context rather than the
        // adapter's mContext.
        ImageUtils.loadImageNormal(item.getViewPic(), MyApp.instance, helper.getView(R.id.iv_cover));
    }
}
