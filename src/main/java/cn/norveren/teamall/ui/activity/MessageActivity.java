/*
 * Shows the user's messages in a paged list with pull to refresh. requestData loads the first
 * page. Pulling to refresh resets pageNum to 1, and scrolling to the end advances it; both then
 * call getMessage. getMessage sends the page number and size, and on code 200 parses the data into
 * a MessageBean and passes its list to updateRecyclerView. pageNum is the shared state that
 * decides whether a result replaces the rows or extends them.
 */
package cn.norveren.teamall.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.MessageAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.MessageBean;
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

public class MessageActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private MessageAdapter messageAdapter;

    /**
     * pageNum counts from 1. pageSize is both the size requested and the count that decides
     * whether more pages exist.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "消息");


        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty, and rows come only from updateRecyclerView.
        messageAdapter = new MessageAdapter(R.layout.adapter_message, new ArrayList<>());
        messageAdapter.bindToRecyclerView(rvMessage);
        spRefresh.setColorSchemeResources(R.color.primaryBlue);

        // The adapter calls this when the end of the list scrolls into view. pageNum is advanced
        // before the request is sent.
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getMessage();
            }
        }, rvMessage);
        rvMessage.setAdapter(messageAdapter);

        // Refreshing restarts at page 1, so the next result replaces the current rows instead of
        // being appended.
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getMessage();
            }
        });

    }

    @Override
    protected void requestData() {
        getMessage();
    }

    private void getMessage() {


        String json = StringUtils.buildJson(new QueryJsonBean.FinancialJsonBean(pageNum, pageSize));

        RemoteDataSource.getInstance().queryMessage(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {

                // spRefresh is null when the views are not bound, so a reply that arrives then is
                // ignored.
                if (spRefresh == null) {
                    return;
                }
                spRefresh.setRefreshing(false);

                if (entity.getCode() == 200) {
                    // The data payload is parsed with Gson only for code 200. Any other code shows
                    // the server's message and leaves the rows unchanged.
                    MessageBean messageBean = new Gson().fromJson(entity.getData(), MessageBean.class);

                    updateRecyclerView(messageBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void updateRecyclerView(List<MessageBean.ListBean> list) {
        // The adapter's loading state ends first, so the footer stops its progress whatever the
        // page contains.
        messageAdapter.loadMoreComplete();

        // Page 1 means a fresh load or a refresh, so old rows are cleared before the new ones are
        // added.
        if (pageNum == 1) {
            messageAdapter.getData().clear();
            messageAdapter.notifyDataSetChanged();
        }

        if (list.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            messageAdapter.addData(list);
        }

        // A short page means nothing is left to load. With pageSize 15, a page of 9 rows turns
        // load more off, while a full page of 15 keeps it on even if the next page turns out
        // empty.
        if (list.size() < pageSize) {
            messageAdapter.setEnableLoadMore(false);
        } else {
            messageAdapter.setEnableLoadMore(true);
        }
    }

}
