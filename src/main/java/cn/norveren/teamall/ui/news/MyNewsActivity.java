/*
 * Lists the topics that queryMyNews returns, in pages of pageSize rows. initViews wires the
 * adapter and opens the detail screen on a row tap and the publishing screen on the image button.
 * It then loads page 1, and reaching the load-more footer raises pageNum and loads the next page.
 * pageNum is shared by all steps: failed later pages roll it back, and updateRecyclerView uses it
 * to decide between replacing and appending rows.
 */
package cn.norveren.teamall.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyNewsActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvNews;

    @BindView(R.id.ll_title)
    ViewGroup ll_title;


    @BindView(R.id.iv_new_news)
    ImageView ivNewNews;

    private NewsAdapter newsAdapter;
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the list's contents.
     */
    int pageNum = 1;
    /**
     * This is both the requested page size and the threshold for whether more pages are expected.
     */
    int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_my;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title, "我的话题");
        ImmersionBar.setTitleBar(this, ll_title);
        rvNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newsAdapter = new NewsAdapter(R.layout.adapter_news, new ArrayList<>());
        newsAdapter.bindToRecyclerView(rvNews);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MyNewsActivity.this,NewsDetailActivity.class);
                // ListBean is Serializable, so putExtra stores it as a Serializable extra.
                intent.putExtra("bean",newsAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request goes out. Both failure branches in
                // getNewsList lower it again, so the same page is requested on retry.
                pageNum++;
                getNewsList();
            }
        },rvNews);
        rvNews.setAdapter(newsAdapter);
        ivNewNews.setOnClickListener(view -> {
            startActivity(new Intent(this, PublishNewsActivity.class));
        });
        getNewsList();

    }

    private void getNewsList() {
        // The query body is built from the current values, so the load-more request for the third
        // page sends pageNum 3 with pageSize 20.
        String json = StringUtils.buildJson(new QueryJsonBean.FinancialJsonBean(pageNum, pageSize));
        RemoteDataSource.getInstance().queryMyNews(json,new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // rvNews is null once the bindings are cleared, so a late reply is ignored rather
                // than updating a released list.
                if(rvNews==null)return;
                if (entity.getCode() == 200) {
                    NewsBean newsBean=new Gson().fromJson(entity.getData(),NewsBean.class);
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
                // Same rollback as the error branch. The first page is loaded from initViews
                // rather than the footer, so it keeps pageNum at 1 and reports no load-more
                // failure.
                if (pageNum > 1) {
                    pageNum--;
                    newsAdapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<NewsBean.ListBean> data) {
        // Ends the footer's loading state first, so a further load-more can fire after the rows
        // change.
        newsAdapter.loadMoreComplete();
        // The first page clears any old rows before new ones are added, so a repeated page 1 does
        // not duplicate entries.
        if (pageNum == 1) {
            newsAdapter.getData().clear();
            newsAdapter.notifyDataSetChanged();
        }
        // An empty page shows a toast on any page number. Because its size is below pageSize, it
        // also disables further loading below.
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            newsAdapter.addData(data);
            newsAdapter.notifyDataSetChanged();
        }
        // With pageSize 20, a page of 20 rows keeps load-more on and a page of 13 turns it off. If
        // the last page has exactly 20 rows, one more request returns 0 rows and turns it off.
        if (data.size() < pageSize) {
            newsAdapter.setEnableLoadMore(false);
        } else {
            newsAdapter.setEnableLoadMore(true);

        }
    }
}
