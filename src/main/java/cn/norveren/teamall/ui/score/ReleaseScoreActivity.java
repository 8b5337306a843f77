/*
 * Shows a paged list of score-release records fetched from RemoteDataSource, twenty rows per
 * request, and lets the user trigger a speed-up or open a record's task screen. initViews wires
 * the adapter, its load-more and item-click listeners and the speed-up button, then fires two
 * independent requests: the first page of records and the invite URL. pageNum is the shared
 * cursor: load-more raises it before querying, a failed load-more lowers it again, and a
 * successful speed-up resets it to 1 so updateRecyclerView replaces rows instead of appending. The
 * invite URL is kept in a field and forwarded to ScoreTaskActivity with the clicked record.
 */
package cn.norveren.teamall.ui.score;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.ReleaseScoreAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.ReleaseScoreBean;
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

public class ReleaseScoreActivity extends BaseActivity {

    @BindView(R.id.rc_task)
    RecyclerView rc_task;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_speed_up)
    LinearLayout llSpeedUp;
    /**
     * Backing list handed to the adapter; an item click reads the clicked record from it by
     * position.
     */
    List<ReleaseScoreBean.ListBean> listBeans = new ArrayList<>();
    private ReleaseScoreAdapter adapter;
    /**
     * 1-based page cursor sent with each query; page 1 means existing rows are replaced, any
     * higher page appends.
     */
    int pageNum = 1;
    /**
     * Rows per page; a reply shorter than this is taken as the last page.
     */
    int pageSize = 20;
    /**
     * Invite URL stored by querySpeedInviteHttpUrl; it stays null until that request succeeds, so
     * an item click before then forwards null.
     */
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_score;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "积分释放");

        rc_task.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ReleaseScoreAdapter(R.layout.adapter_release_score, listBeans);
        adapter.bindToRecyclerView(rc_task);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before querying so the request asks for the next page; the failure paths
                // step it back.
                pageNum++;
                querySpeedUp();
            }
        }, rc_task);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ReleaseScoreActivity.this, ScoreTaskActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("bean", listBeans.get(position));
            startActivity(intent);
        });
        llSpeedUp.setOnClickListener(view -> ReleaseScoreActivity.this.speedUp());
        // The two requests run independently, so their replies can arrive in either order.
        querySpeedUp();
        querySpeedInviteHttpUrl();
    }


    private void querySpeedUp() {
        String parms = StringUtils.buildJson(
                new QueryJsonBean.FinancialJsonBean(pageNum, pageSize));
        RemoteDataSource.getInstance().querySpeedUp(parms,
                new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // llTitle is null once the view binding's unbind has run, so a reply
                        // arriving after that is dropped instead of touching cleared views.
                        if (llTitle == null) return;
                        if (entity.getCode() == 200) {
                            ReleaseScoreBean releaseScoreBean = new Gson().fromJson(entity.getData(), ReleaseScoreBean.class);
                            updateRecyclerView(releaseScoreBean.getList());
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
                        ToastUtils.showToast(toastMessage);
                        // As with a non-200 code, only a load-more failure is rolled back; a
                        // failed first page leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

    private void querySpeedInviteHttpUrl() {
        RemoteDataSource.getInstance().queryIntiveHttp(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.getCode() == 200) {
                    //加速邀请URL
                    url = entity.getData();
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

    private void updateRecyclerView(List<ReleaseScoreBean.ListBean> data) {
        // Ends the footer's loading state before deciding whether more pages exist.
        adapter.loadMoreComplete();
        // Page 1 comes from the first load or from a speed-up refresh, so old rows are dropped
        // before the new ones are added.
        if (pageNum == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            adapter.addData(data);
        }
        // A full page of 20 keeps load-more on; 7 rows switch it off, and so does an empty reply.
        if (data.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }


    private void speedUp() {
        RemoteDataSource.getInstance().speedUp(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.getCode() == 200) {
                    // A successful speed-up changes the records, so the list is reloaded from page
                    // 1, which replaces every row.
                    pageNum = 1;
                    querySpeedUp();
                    ToastUtils.showToast(entity.getMessage());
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


}
