/*
 * Shows a paged list of unlock records for the id passed in the launching Intent, loaded from the
 * remote data source. initViews sets up the title bar, list and pull-to-refresh, then reads the
 * id; requestData starts the first load. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it; both then call getData. getData parses the reply with Gson and passes the items
 * to updateRecyclerView with a page size of 20. When a load-more page fails, pageNum is rolled
 * back so a retry asks for the same page.
 */
package cn.norveren.teamall.ui.asset;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.UnlockRecordAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.UnlockDetailBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 功能描述: 解锁明细
 */

public class UnlockDetailActivity extends BaseActivity {


    private UnlockRecordAdapter adapter;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ll_title)
    ViewGroup llTitle;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    String id = "";
    /**
     * One-based page counter shared by refresh, load-more and both response callbacks.
     */
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "解锁明细");
        initRecyclerView();
        initSwipeRefreshLayout();
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        id = getIntent().getStringExtra("id");
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        adapter = new UnlockRecordAdapter(R.layout.adapter_coin_asset_record, new ArrayList<>());
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is incremented before the request. For example, with page 2
                // shown, load-more asks for page 3, and a failure puts pageNum back to 2.
                pageNum++;
                getData();
            }
        }, rv_list);
    }

    @Override
    protected void requestData() {
        super.requestData();
        getData();
    }

    private void getData() {
        RemoteDataSource.getInstance().getUnlockDetail(id, pageNum + "", new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Skips all handling when the bound title view is null, so a late response touches
                // no views.
                if (llTitle == null)
                    return;
                // The refresh spinner is stopped on success and on error codes alike.
                refreshLayout.setRefreshing(false);
                if (entity.getCode() == 200) {
                    UnlockDetailBean unlockDetailBean = new Gson().fromJson(entity.getData(), UnlockDetailBean.class);
                    // 20 is the page size passed with the current page number.
                    updateRecyclerView(pageNum, 20, unlockDetailBean.getItems(), adapter);
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (llTitle == null)
                    return;
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(toastMessage);
                // As in the error-code branch, page 1 (a refresh or first load) is not rolled back
                // and does not signal a load-more failure.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

        });
    }


}
