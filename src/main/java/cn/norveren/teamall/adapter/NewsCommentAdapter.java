/*
 * Renders news comments with author name, avatar, text and time, and sends each row's report
 * action back to the NewsDetailActivity held through a weak reference.
 */
package cn.norveren.teamall.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.CommentBean;
import cn.norveren.teamall.ui.news.NewsDetailActivity;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<CommentBean.ListBean, BaseViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private WeakReference<NewsDetailActivity> weakReference;
    public NewsCommentAdapter(int layoutResId, @Nullable List<CommentBean.ListBean> data, WeakReference<NewsDetailActivity> weakReference) {
        super(layoutResId, data);
        this.weakReference = weakReference;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        ImageUtils.loadAvatar(item.getIcon(), MyApp.instance, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_comment, item.getAppraisalContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // A new listener is set on every bind, so a recycled row reports the comment it currently
        // shows, passing that comment's id to tipOffComment.
        helper.getView(R.id.tv_report).setOnClickListener(view -> {
            weakReference.get().tipOffComment(item.getId());
        });
        // The delete view appears only when the comment's user id equals the id of
        // MyApp.getUserBean(); both branches set visibility because rows are recycled.
        if (item.getTbUserId() == MyApp.getUserBean().getId()) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }
    }
}
