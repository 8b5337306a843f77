/*
 * Shows a paged list of financial products and lets the user buy one. queryFinancial sends the
 * current pageNum and pageSize, and its callback hands the parsed list to updateRecyclerView.
 * Pull-to-refresh resets pageNum to 1, and the list's load-more step increments it before each
 * query. Because these paths share pageNum, a failed load rolls it back. Tapping a row opens a
 * dialog, and buyLoan sends the password and amount once the amount passes its checks.
 */
package cn.norveren.teamall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.FinancialAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.FinancialBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.BuyLoanDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class FinancialActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.rc_financial)
    RecyclerView rc_financial;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private FinancialAdapter adapter;
    /**
     * Backing list given to the adapter; the click handler reads rows from it by position.
     */
    List<FinancialBean.ListBean> beans = new ArrayList<>();
    int pageNum = 1;
    /**
     * Rows asked for per page; this is also the threshold that decides whether more pages can
     * exist.
     */
    int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);

        setTitle(ll_title, "TEA理财");

        ivRecord.setOnClickListener(view ->
                startActivity(new Intent(this, FinancialOrderListActivity.class)));

        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes updateRecyclerView drop the old rows before adding
                // the fresh ones.
                pageNum = 1;
                queryFinancial();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        rc_financial.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FinancialAdapter(R.layout.adapter_financial, beans);
        adapter.bindToRecyclerView(rc_financial);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the query so that it asks for the next page; the failure
                // paths undo this.
                pageNum++;
                queryFinancial();
            }
        }, rc_financial);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The subtitle lists the lock period in days, the minimum order amount and the
                // yield of the tapped row.
                String subTitle = "锁定时间：" + beans.get(position).getDeadline() + "天\n"
                        + "最小订购量：" + beans.get(position).getCoinMinnum() + "\n"
                        + "收益率：" + beans.get(position).getYield();
                // The dialog's commit listener receives the entered password and amount as
                // strings.
                AlertDialog dialog = BuyLoanDialog.createDialogPass(FinancialActivity.this,
                        beans.get(position).getCoinName(),
                        subTitle,
                        "购买",
                        "取消",
                        false,
                        new BuyLoanDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick(String pass, String buyNum) {
                                // An amount that is empty, not a whole number within int range or
                                // not above zero stops here with a toast, and no request is sent.
                                try {
                                    if (StringUtils.isEmpty(buyNum) || Integer.parseInt(buyNum) <= 0) {
                                        ToastUtils.showToast("请输入购买数量");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    ToastUtils.showToast("请输入购买数量");
                                    return;
                                }
                                // buyNum has passed the checks above, so the parse in buyLoan gets
                                // a positive int.
                                buyLoan(pass, buyNum, beans.get(position));
                            }
                        });
                dialog.show();
            }

        });
    }

    private void buyLoan(String pass, String num, FinancialBean.ListBean bean) {
        // Amount, product id and password are packed into the JSON request body.
        String json = StringUtils.buildJson(new JsonBean.BuyLoanBean(
                Integer.parseInt(num),
                bean.getId(),
                pass));
        // Both outcomes only show a toast; the product list is not queried again after a purchase.
        RemoteDataSource.getInstance().buyFinancial(json, new DataCallback<BaseHttpBean>() {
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

    @Override
    protected void requestData() {
        super.requestData();
        // Loads the page held in pageNum, which is 1 until a refresh or load-more changes it.
        queryFinancial();
    }

    private void queryFinancial() {
        String json = StringUtils.buildJson(new QueryJsonBean.FinancialJsonBean(
                pageNum,
                pageSize));
        RemoteDataSource.getInstance().queryFinancial(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is null once the view binding's unbind has cleared it, so a reply that
                // arrives after that returns without touching any views.
                if (ll_title == null)
                    return;
                // Stops the refresh spinner whether this reply came from a pull or from a
                // load-more.
                spRefresh.setRefreshing(false);
                // Only code 200 is parsed; any other code shows the server's message instead.
                if (entity.getCode() == 200) {
                    // The data field holds the page as JSON text, which is parsed here into the
                    // product page.
                    FinancialBean financialBean = new Gson().fromJson(entity.getData(), FinancialBean.class);
                    updateRecyclerView(financialBean.getList());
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
                if (ll_title == null)
                    return;
                spRefresh.setRefreshing(false);
                ToastUtils.showToast(toastMessage);
                // Only pages after the first roll back. A failed load of page 3 sets pageNum to 2,
                // so the retry's increment asks for 3 again, while a failed page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<FinancialBean.ListBean> data) {
        if (ll_title == null)
            return;
        // Ends the footer's loading state before the new rows are added.
        adapter.loadMoreComplete();
        if (pageNum == 1) {
            // A first page replaces the old rows, and the notify redraws the emptied list even if
            // no rows follow.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (data.size() == 0) {
            // An empty page adds nothing and only shows a toast.
            ToastUtils.showToast("无数据");
        } else {
            adapter.addData(data);
        }
        // A short page means no more pages exist: with pageSize 20, a page of 20 rows keeps
        // load-more on, while a page of 7 turns it off.
        if (data.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }
}
