/*
 * Shows a paged help list. requestData and pull-to-refresh load page 1, and reaching the list
 * footer loads the next page. Each answer goes to updateRecyclerView, which replaces or appends to
 * mData, the list shared with HelpAdapter. pageNum is the one cursor for both paths: a refresh
 * resets it to 1, a load-more raises it before the request, and a failed later page lowers it
 * again. Tapping a row opens HelpDetailActivity with that item's id.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.HelpAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.HelpBean;
import cn.norveren.teamall.bean.JsonBean;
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

/**
 * 设置-帮助
 */

public class HelpActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The page cursor starts at 1. pageSize also sets the end test: a page with fewer than 20 rows
     * is taken as the last.
     */
    int pageNum = 1;
    int pageSize = 20;

    /**
     * This list instance is handed to the adapter and never reassigned, so every update changes it
     * in place and then notifies the adapter.
     */
    List<HelpBean.ListBean> mData = new ArrayList<>();
    private HelpAdapter adapter;

    @Override
    protected void requestData() {
        getHelp();
    }


    private void initSwipeRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging. The old rows stay until page 1 arrives and
                // updateRecyclerView clears them.
                pageNum = 1;
                getHelp();
            }
        });
        // Kept off until the first answer arrives so a pull cannot overlap the initial load.
        // updateRecyclerView, or a failed answer, turns it back on.
        refreshLayout.setEnabled(false);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(HelpActivity.this, LinearLayoutManager.VERTICAL, false);
        rc_list.setLayoutManager(manager);
        adapter = new HelpAdapter(R.layout.adapter_help, mData);
        adapter.bindToRecyclerView(rc_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so getHelp asks for the next page; both failure paths
                // in getHelp lower it again.
                pageNum++;
                getHelp();
            }
        }, rc_list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, and the numeric id is turned into a String for
                // the Intent extra.
                HelpDetailActivity.actionStart(HelpActivity.this, mData.get(position).getId() + "");
            }
        });
    }

    private void updateRecyclerView(List<HelpBean.ListBean> data) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // Page 1 replaces the list and later pages append to it. E.g. a refresh after three full
        // pages sets pageNum to 1, clears the 60 rows, then adds up to 20.
        if (pageNum == 1)
            mData.clear();

        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            mData.addAll(data);
        }
        // A short page ends paging: 20 rows keep load-more on, while 7 rows show the end state. A
        // full last page costs one more request, which returns 0 rows and the "no data" toast.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
        }
        refreshLayout.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    private void getHelp() {
        // The page number and size are sent as strings in the query JSON.
        String json = StringUtils.buildJson(new JsonBean.QueryJsonBean(pageNum + "", pageSize + ""));
        RemoteDataSource.getInstance().getHelp(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is nulled at unbind, so a response (or failure) that arrives after the
                // screen has closed is ignored.
                if (ll_title == null) return;
                // Only code 200 counts as success; the rows are parsed from the response's data
                // string into HelpBean.
                if (entity.getCode() == 200) {
                    HelpBean helpBean = new Gson().fromJson(entity.getData(), HelpBean.class);
                    updateRecyclerView(helpBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(true);
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // Handled like a non-200 answer, but the passed toastMessage is not shown.
                if (ll_title == null) return;
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "帮助");

        initRecyclerView();
        initSwipeRefreshLayout();

    }
}
