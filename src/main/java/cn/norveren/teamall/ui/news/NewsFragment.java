/*
 * One tab of the topic list, filtered by the type id given to newInstance, with pull-to-refresh,
 * pages of 20 and a tap that opens NewsDetailActivity with the tapped item. The first load comes
 * from requestData, and onResume reloads page 1 whenever the fragment resumes after its views
 * exist. Refresh, resume and load-more all go through getNewsList, which sends typeId and pageNum
 * and passes the returned list to updateRecyclerView. pageNum is reset to 1 for a full reload,
 * raised for load-more and stepped back when a later page fails.
 */
package cn.norveren.teamall.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NewsAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NewsBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvNews;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private NewsAdapter newsAdapter;
    private int typeId;

    int pageNum = 1;
    int pageSize = 20;
    Unbinder unbinder;


    /**
     * Create the fragment through this method so the arguments hold "type", which onAttach reads
     * without a null check.
     */
    public static NewsFragment newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The type is read on attach, before views are built and before any request uses it.
        typeId = getArguments().getInt("type");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Nothing to do here; the type is read in onAttach.
     */
    @Override
    protected void getBundle(Bundle bundle){
    }

    @Override
    public void onResume() {
        super.onResume();
        // newsAdapter is null until initViews has run, so no reload fires before the list exists.
        // The reload starts again at page 1, so the shown pages are not appended twice.
        if (newsAdapter != null) {
            pageNum = 1;
            getNewsList();
        }
    }

    @Override
    protected void initViews(View view) {
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        newsAdapter = new NewsAdapter(R.layout.adapter_news, new ArrayList<>());
        newsAdapter.bindToRecyclerView(rvNews);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The item goes under "bean", the key NewsDetailActivity reads its topic from.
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

        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over at page 1, which makes updateRecyclerView clear
                // the list first.
                pageNum = 1;
                getNewsList();
            }
        });
    }

    @Override
    protected void requestData() {
        getNewsList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 获取资讯列表数据
     */
    private void getNewsList() {
        // The query is scoped by typeId, so each tab fetches only its own type.
        String json = StringUtils.buildJson(new JsonBean.QueryNewsBean(typeId, pageNum, pageSize));
        RemoteDataSource.getInstance().queryNews(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (rvNews == null) return;

                // The refresh spinner is stopped on any response, success or not.
                spRefresh.setRefreshing(false);
                if (entity.getCode() == 200) {
                    NewsBean newsBean = new Gson().fromJson(entity.getData(), NewsBean.class);
                    updateRecyclerView(newsBean.getList());
                } else {
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        newsAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (rvNews == null) return;
                spRefresh.setRefreshing(false);
                ToastUtils.showToast(toastMessage);
                if (pageNum > 1) {
                    pageNum--;
                    newsAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Page 1 clears the list before adding, and an empty page adds nothing. With pageSize 20, a
     * page of 20 keeps load-more on and a page of 7 turns it off.
     */
    private void updateRecyclerView(List<NewsBean.ListBean> data) {
        newsAdapter.loadMoreComplete();
        if (pageNum == 1) {
            // Clearing the data and notifying removes old rows even when the new page turns out
            // empty.
            newsAdapter.getData().clear();
            newsAdapter.notifyDataSetChanged();
        }
        if (data.size() != 0) {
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
