/*
 * Searches topics by a typed keyword and lists the matches ten at a time, opening
 * NewsDetailActivity on a tap. The keyboard's search action stores the trimmed keyword in
 * searchTitle, resets to page 1 and calls getNewsList; load-more raises pageNum and repeats the
 * query with the same stored keyword. Nothing is requested when the screen opens.
 * updateRecyclerView clears the list on page 1, appends otherwise, and shows a toast when a page
 * comes back empty.
 */
package cn.norveren.teamall.ui.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends BaseActivity {
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rv_list)
    RecyclerView rvNews;
    @BindView(R.id.v1)
    View v1;

    /**
     * Null until the first search; load-more reuses it, so text edited in the box without pressing
     * search does not change later pages.
     */
    private String searchTitle;
    private NewsAdapter newsAdapter;

    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        finish();
    }

    /**
     * Left empty so results appear only after a search.
     */
    @Override
    protected void requestData() {
    }

    @Override
    protected void initViews() {
        ImmersionBar
                .setTitleBar(this, v1);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的操作，比如说网络请求等等
                    String s = etKey.getText().toString().trim();
                    // Blank input is rejected after trimming, and the trimmed text is searched.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showToast("请输入您想要搜索的关键词");
                        return true;
                    }
                    searchTitle = s;
                    pageNum = 1;

                    getNewsList();
                    return true;
                }
                return false;
            }
        });

        rvNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new NewsAdapter(R.layout.adapter_news, new ArrayList<>());
        newsAdapter.bindToRecyclerView(rvNews);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsSearchActivity.this, NewsDetailActivity.class);
                intent.putExtra("bean", newsAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getNewsList();
            }
        }, rvNews);
        rvNews.setAdapter(newsAdapter);

    }

    /**
     * 获取资讯搜索结果
     */
    private void getNewsList() {
        // The query carries the keyword where NewsFragment passes a type id, through a different
        // QueryNewsBean constructor.
        String json = StringUtils.buildJson(new JsonBean.QueryNewsBean(searchTitle, pageNum, pageSize));
        RemoteDataSource.getInstance().queryNews(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvNews == null) return;

                if (entity.getCode() == 200) {
                    NewsBean newsBean = new Gson().fromJson(entity.getData(), NewsBean.class);
                    updateRecyclerView(newsBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        newsAdapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

                ToastUtils.showToast(toastMessage);
                if (pageNum > 1) {
                    pageNum--;
                    newsAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Example with pageSize 10: page 2 with 4 results appends 4 and turns load-more off; an empty
     * page 1 clears the old results and shows "无数据".
     */
    private void updateRecyclerView(List<NewsBean.ListBean> data) {
        newsAdapter.loadMoreComplete();
        if (pageNum == 1) {
            newsAdapter.getData().clear();
            newsAdapter.notifyDataSetChanged();
        }
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        }else {
            newsAdapter.addData(data);
            newsAdapter.notifyDataSetChanged();
        }
        if (data.size() < pageSize) {
            newsAdapter.setEnableLoadMore(false);
        } else {
            newsAdapter.setEnableLoadMore(true);
        }
    }
}
