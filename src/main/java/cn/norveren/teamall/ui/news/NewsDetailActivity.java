/*
 * Shows one topic with its author, text, like and browse counts, an image grid and a paged comment
 * list, and lets the user like it, post comments and delete them. initViews reads the list item
 * passed under "bean", wires both adapters and calls newsDetail. Only after the detail arrives
 * does newsComments fetch the first comment page, and only then is the image grid filled, so
 * detailBean is set by the time an image can be tapped. pageNum is shared by the load-more
 * listener, the comment callbacks and the post and delete paths; the last two reset it to 1 so
 * initComments replaces the list rather than appending. Each response callback that touches views
 * first checks rvComment for null.
 */
package cn.norveren.teamall.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsCommentAdapter;
import cn.norveren.teamall.adapter.NewsDetailImageAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CommentBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_browse)
    ImageView ivBrowse;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private NewsDetailImageAdapter newsDetailImageAdapter;
    private NewsCommentAdapter newsCommentAdapter;


    /**
     * Item handed over from the list screen; only its id is read here, as the key for the detail,
     * comment, like and post requests.
     */
    private NewsBean.ListBean newsListBean;//列表的Bean
    private CommentBean commentBean;//评论列表Bean
    /**
     * Null until newsDetail succeeds; filled from the response data, and its like count is raised
     * locally after a successful like.
     */
    private NewsBean.ListBean detailBean;//详情Bean

    /**
     * 1-based comment page index; the load-more listener raises it before requesting, and a failed
     * later page lowers it back.
     */
    private int pageNum = 1;
    /**
     * Also the last-page test in initComments: a page with fewer than 15 comments turns load-more
     * off.
     */
    private int pageSize = 15;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title, "话题详情");
        ImmersionBar
                .setTitleBar(this, ll_title);

        // The extras must hold a NewsBean.ListBean under "bean", which is the key NewsFragment and
        // NewsSearchActivity use when they open this screen.
        newsListBean = (NewsBean.ListBean) getIntent().getExtras().get("bean");
        // Images are laid out three to a row.
        rvImage.setLayoutManager(new GridLayoutManager(NewsDetailActivity.this, 3));
        rvComment.setLayoutManager(new LinearLayoutManager(NewsDetailActivity.this, LinearLayoutManager.VERTICAL, false));

        newsDetailImageAdapter = new NewsDetailImageAdapter(R.layout.adapter_news_detail_image, new ArrayList<>());
        newsDetailImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsDetailActivity.this, PreviewActivity.class);
                // The preview receives the whole comma-separated image string plus the tapped
                // index, not a single URL.
                intent.putExtra("url", detailBean.getImgVideo());
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        rvImage.setAdapter(newsDetailImageAdapter);


        newsCommentAdapter = new NewsCommentAdapter(R.layout.adapter_news_comment, new ArrayList<>(), new WeakReference<>(this));
        newsCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any comment opens the confirm dialog; it is kept in a field so the
                // confirm button's listener can dismiss it.
                deleteCommentDialog = MyDialog.getInstance(NewsDetailActivity.this, "删除评论", "确定要删除本条评论吗", "删除", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteCommentDialog.dismiss();
                        // The comment id is read from the adapter data at the tapped position when
                        // the user confirms, not when the dialog opens.
                        deleteComment(newsCommentAdapter.getData().get(position).getId());
                    }
                });
                deleteCommentDialog.show();

            }

        });
        // Load-more advances the page before fetching; the failure branches in newsComments step
        // it back so a retry asks for the same page.
        newsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                newsComments();
            }
        }, rvComment);
        rvComment.setAdapter(newsCommentAdapter);

        // Only the detail is requested here; the first comment page follows from its success
        // callback.
        newsDetail();

    }


    @OnClick(R.id.tv_send)
    public void sendComment() {
        // Nothing is sent when the box is empty; commentNews reads the box again to build the
        // request body.
        if (StringUtils.isEmpty(etComment.getText().toString())) {
            ToastUtils.showToast("请先输入评论");
            return;
        }
        commentNews();
    }

    @OnClick(R.id.tv_up)
    public void thumbsNewsClick() {
        thumbsNews();
    }

    /**
     * 获取内容详情
     */
    private void newsDetail() {
        // On code 200 the data is parsed into detailBean, the header is filled, and comments for
        // the current pageNum are loaded; any other code only shows the message, so no comments
        // are requested.
        RemoteDataSource.getInstance().newsDetail(newsListBean.getId(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // A null rvComment means the bound views are gone, so the response is dropped
                // without touching them.
                if (rvComment == null) return;

                if (entity.getCode() == 200) {
                    detailBean = new Gson().fromJson(entity.getData(), NewsBean.ListBean.class);
                    initView();
                    newsComments();
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * 获取内容的评论
     */
    private void newsComments() {
        // Requests page pageNum of size pageSize for this topic; a 200 response is parsed into
        // commentBean and handed to initComments.
        RemoteDataSource.getInstance().newsComments(newsListBean.getId(), pageNum, pageSize, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvComment == null) return;

                if (entity.getCode() == 200) {
                    commentBean = new Gson().fromJson(entity.getData(), CommentBean.class);
                    initComments();
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        newsCommentAdapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                if (pageNum > 1) {
                    pageNum--;
                    newsCommentAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Reports comment postId and shows the server's message whatever the code; nothing on screen
     * changes. It is public, and the comment adapter is given a WeakReference to this activity.
     */
    public void tipOffComment(int postId) {
        RemoteDataSource.getInstance().tipOffComment(postId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                ToastUtils.showToast(entity.getMessage());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }


    /**
     * 点赞
     */
    private void thumbsNews() {
        // Likes the topic by its id; the server's message is shown for every response before the
        // code is checked.
        RemoteDataSource.getInstance().thumbsNews(newsListBean.getId(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvComment == null) return;

                ToastUtils.showToast(entity.getMessage());

                // Code 200 marks the item liked and raises the count by one both on screen and in
                // detailBean, e.g. 12 becomes 13, once the detail has arrived.
                if (entity.getCode() != 200) return;
                ivUp.setSelected(true);
                if (detailBean == null) return;
                tvUp.setText((detailBean.getThumbsUpAmount() + 1) + "");
                detailBean.setThumbsUpAmount(detailBean.getThumbsUpAmount() + 1);
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * 评论
     */
    public void commentNews() {
        // The body carries the topic id and the current text of the input box.
        String json = StringUtils.buildJson(new JsonBean.CommentNewsBean(newsListBean.getId(), etComment.getText().toString()));
        RemoteDataSource.getInstance().commentNews(newsListBean.getId(), json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvComment == null) return;

                hideLoadingPopup();
                ToastUtils.showToast(entity.getMessage());
                if (entity.getCode() == 200) {
                    ToastUtils.showToast(entity.getMessage());
                    etComment.setText("");
                    // The list is reloaded from page 1 so the new comment can appear.
                    pageNum = 1;
                    newsComments();
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                hideLoadingPopup();
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(int commentId) {
        // Deletes by the comment's own id, not the topic id; a non-200 code only shows the message
        // and leaves the list as it is.
        RemoteDataSource.getInstance().deleteComment(commentId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvComment == null) return;

                hideLoadingPopup();
                if (entity.getCode() == 200) {
                    ToastUtils.showToast(entity.getMessage());
                    // A successful delete also empties the input box before the list reloads from
                    // page 1.
                    etComment.setText("");
                    pageNum = 1;
                    newsComments();
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                hideLoadingPopup();
                ToastUtils.showToast(toastMessage);
            }
        });
    }


    /**
     * 删除评论确认框
     */
    private AlertDialog deleteCommentDialog;


    /**
     * Fills the header from detailBean; createTime is shown exactly as received, turned into text
     * by string concatenation. The image field is split on commas, so "a.jpg,b.jpg" gives two
     * tiles; addData appends, and newsDetail runs once from initViews, so the grid is filled once.
     */
    private void initView() {
        ImageUtils.loadAvatar(detailBean.getIcon(), this, ivAvatar);
        tvName.setText(detailBean.getUsername());
        tvTime.setText(detailBean.getCreateTime() + "");
        tvContent.setText(detailBean.getNewContent());
        tvUp.setText(detailBean.getThumbsUpAmount() + "");
        tvBrowse.setText(detailBean.getBrowseAmount() + "");
        if (!StringUtils.isEmpty(detailBean.getImgVideo())) {
            List<String> imageVideo = new ArrayList<>();
            for (String s : detailBean.getImgVideo().split(",")) {
                imageVideo.add(s);
            }
            newsDetailImageAdapter.addData(imageVideo);
        }
    }

    /**
     * Page 1 replaces the whole list and later pages are appended. With pageSize 15, a page of 15
     * keeps load-more on and a page of 9 turns it off; when the last page holds exactly 15, the
     * next request returns fewer and turns it off then.
     */
    private void initComments() {
        // Ends the footer's loading state before the new comments are placed.
        newsCommentAdapter.loadMoreComplete();
        if (pageNum == 1) {
            newsCommentAdapter.setNewData(commentBean.getList());
        } else {
            newsCommentAdapter.addData(commentBean.getList());
        }
        if (commentBean.getList().size() < pageSize) {
            newsCommentAdapter.setEnableLoadMore(false);
        } else {
            newsCommentAdapter.setEnableLoadMore(true);
        }
    }

}
