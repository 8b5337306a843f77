/*
 * Sets up a team member list with pull-to-refresh and load-more paging, driven by page and limit.
 * The refresh listener and the load-more listener each set page and call getTeamList, and
 * requestData makes the first call. getTeamList turns the user id, page and limit into JSON
 * through StringUtils.buildJson. updateRecyclerView merges a received page into mData, the list
 * the adapter shows.
 */
package cn.norveren.teamall.ui.team;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.TeamAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.TeamBean;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private TeamAdapter adapter;
    int page = 1;
    int limit = 20;
    /**
     * Backing list shared with TeamAdapter. updateRecyclerView edits it in place and then notifies
     * the adapter, so the list object itself must stay the same.
     */
    List<TeamBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "团队");
        initRecyclerView();
        initSwipeRefreshLayout();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rv_list.setLayoutManager(layoutManager);
        adapter = new TeamAdapter(R.layout.adapter_team,mData);
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page ++;
                getTeamList();
            }
        },rv_list);
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the next updateRecyclerView clears mData before
                // it adds rows.
                page = 1;
                getTeamList();
            }
        });
    }


    @Override
    protected void requestData() {
        super.requestData();
        getTeamList();
    }

    private void getTeamList() {
        // Page and limit go in as strings, together with MyApp.getId().
        StringUtils.buildJson(new QueryJsonBean(MyApp.getId(), page + "", limit + ""));
    }

    private void updateRecyclerView(List<TeamBean> data) {
        // Nothing is touched once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Stops both the refresh spinner and the load-more footer, whichever of them started the
        // request.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (page == 1) {
            mData.clear();
        }
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        }else {
            mData.addAll(data);
        }

        // A page shorter than limit is taken as the last one. With limit 20, a page of 7 rows ends
        // loading more, while exactly 20 rows keep it enabled; an empty page also ends it.
        if (data.size() < limit) {
            adapter.loadMoreEnd();

        }else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

}
