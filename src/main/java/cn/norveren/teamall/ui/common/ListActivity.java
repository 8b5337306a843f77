/*
 * Generic paged record screen whose content depends on the dataType extra passed in by
 * actionStart. dataType chooses both the JSON query built in getData and, through a numeric
 * selection, the adapter and item layout in initRecyclerView. Paging state lives in page and
 * limit: load-more increments page, pull-to-refresh resets it to 1, and both rebuild the query.
 * Records are held in mData, the list handed to the adapter.
 */
package cn.norveren.teamall.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.AccountRecordAdapter;
import cn.norveren.teamall.adapter.CrowdFundingAdapter;
import cn.norveren.teamall.adapter.OilRechargeAdapter;
import cn.norveren.teamall.adapter.PhoneRechargeAdapter;
import cn.norveren.teamall.adapter.ScoreRecordAdapter;
import cn.norveren.teamall.adapter.WithdrawCoinAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.jsonbean.AccountVariationJsonBean;
import cn.norveren.teamall.jsonbean.CoinRecordJsonBean;
import cn.norveren.teamall.jsonbean.CrowdFundingJsonBean;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.jsonbean.ScordExchangeRecordJsonBean;
import cn.norveren.teamall.jsonbean.TransferRecordJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    /**
     * Pages are 1-based; limit is the page size used both in queries and to decide when no more
     * pages remain.
     */
    int page = 1;
    int limit = 20;
    /**
     * Passed to whichever adapter is built, and cleared or appended to in place by
     * updateRecyclerView.
     */
    List mData = new ArrayList();

    private String dataType;


    /**
     * BaseActivity calls this before initViews, so dataType is set before initRecyclerView
     * switches on it.
     */
    @Override
    protected void obtainData() {
        super.obtainData();

        String title = getIntent().getStringExtra("title");
        dataType = getIntent().getStringExtra("dataType");
        setTitle(llTitle, title);
    }

    @Override
    protected void requestData() {
        super.requestData();
        getData();
    }

    /**
     * Starts from a general query with the user id and current page, then replaces it per
     * dataType. For example, DATA_TYPE_COIN_TO_ACCOUNT_RECORD on page 2 builds an
     * AccountVariationJsonBean with "15", "2" and "20". dataType must be non-null, or the string
     * switch throws NullPointerException.
     */
    private void getData() {
        QueryJsonBean search = new QueryJsonBean(MyApp.getId(), page + "", limit + "");
        String strJson = StringUtils.buildJson(search);
        switch (dataType) {
            case "DATA_TYPE_CROWD_FUNDING_RECORD":
                CrowdFundingJsonBean crowdFundingJsonBean = new CrowdFundingJsonBean("HAPAY", page, limit);
                strJson = StringUtils.buildJson(crowdFundingJsonBean);
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_PAY":
            case "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_OUT":
                // Pay and transfer-out share the "0" variant, and receive and transfer-in share
                // the "1" variant below.
                TransferRecordJsonBean transferRecordJsonBean = new TransferRecordJsonBean("0", page + "", limit + "");
                strJson = StringUtils.buildJson(transferRecordJsonBean);
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_RECEIVE":
            case "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_IN":
                TransferRecordJsonBean search1 = new TransferRecordJsonBean("1", page + "", limit + "");
                strJson = StringUtils.buildJson(search1);
                break;
            case "DATA_TYPE_COIN_TO_ACCOUNT_RECORD":
                AccountVariationJsonBean jsonBean = new AccountVariationJsonBean(MyApp.getId(), "15", page + "", limit + "");
                strJson = StringUtils.buildJson(jsonBean);
                break;
            case "DATA_TYPE_ACCOUNT_TO_COIN_RECORD":
                AccountVariationJsonBean jsonBean1 = new AccountVariationJsonBean(MyApp.getId(), "16", page + "", limit + "");
                strJson = StringUtils.buildJson(jsonBean1);
                break;
            case "DATA_TYPE_SCORE_RECORD_EXCHANGE":
                ScordExchangeRecordJsonBean jsonBean2 = new ScordExchangeRecordJsonBean(page + "", limit + "");
                strJson = StringUtils.buildJson(jsonBean2);
                break;
            case "DATA_TYPE_RECHARGE_COIN_RECORD":
                CoinRecordJsonBean jsonBean3 = new CoinRecordJsonBean(page, limit, CoinRecordJsonBean.RECORD_TYPE_RECHARGE1);
                strJson = StringUtils.buildJson(jsonBean3);
                break;
            case "DATA_TYPE_WITHDRAW_COIN_RECORD":
                CoinRecordJsonBean jsonBean4 = new CoinRecordJsonBean(page, limit, CoinRecordJsonBean.RECORD_TYPE_WITHDRAW0);
                strJson = StringUtils.buildJson(jsonBean4);
                break;
            // These types keep the general query built above.
            case "DATA_TYPE_ACCOUNT_RECORD":
            case "DATA_TYPE_SCORE_RECORD":
            case "DATA_TYPE_RECHARGE_RECORD_PHONE":
            case "DATA_TYPE_RECHARGE_RECORD_OIL":
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        initRecyclerView();
        initSwipeRefreshLayout();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        // Maps dataType to a number first, so several record types can share an adapter in the
        // second switch. An unknown or missing type leaves -1, no adapter gets built, and
        // bindToRecyclerView then throws.
        int selection = -1;
        switch (dataType) {
            case "DATA_TYPE_CROWD_FUNDING_RECORD":
                selection = 13;
                break;
            case "DATA_TYPE_ACCOUNT_TO_COIN_RECORD":
                selection = 6;
                break;
            case "DATA_TYPE_COIN_TO_ACCOUNT_RECORD":
                selection = 5;
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_PAY":
                selection = 1;
                break;
            case "DATA_TYPE_SCORE_RECORD":
                selection = 7;
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_OUT":
                selection = 2;
                break;
            case "DATA_TYPE_SCORE_RECORD_EXCHANGE":
                selection = 8;
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_RECEIVE":
                selection = 4;
                break;
            case "DATA_TYPE_ACCOUNT_RECORD_TRANSFER_IN":
                selection = 3;
                break;
            case "DATA_TYPE_ACCOUNT_RECORD":
                selection = 0;
                break;
            case "DATA_TYPE_RECHARGE_RECORD_PHONE":
                selection = 9;
                break;
            case "DATA_TYPE_RECHARGE_RECORD_OIL":
                selection = 10;
                break;
            case "DATA_TYPE_WITHDRAW_COIN_RECORD":
                selection = 11;
                break;
            case "DATA_TYPE_RECHARGE_COIN_RECORD":
                selection = 12;
                break;
            default:

                break;
        }

        switch (selection) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:

                // Selections 0 to 6 use the same account record adapter and layout.
                adapter = new AccountRecordAdapter(R.layout.adapter_record_account, mData);
                break;
            case 7:
            case 8:
                // Both score types share one adapter with a header whose label is set to the
                // current points text.
                View headScore = LayoutInflater.from(this).inflate(R.layout.head_record, null, false);
                adapter = new ScoreRecordAdapter(R.layout.adapter_record, mData);
                adapter.addHeaderView(headScore);
                TextView textView = headScore.findViewById(R.id.tv_current);
                textView.setText("当前积分");
                break;

            case 9:
                adapter = new PhoneRechargeAdapter(R.layout.adapter_record_recharge_phone, mData);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    }
                });
                break;
            case 10:
                adapter = new OilRechargeAdapter(R.layout.adapter_record_recharge_phone, mData);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    }
                });
                break;
            case 11:
                // Withdraw and recharge records share an adapter and layout and differ only in the
                // record type constant.
                adapter = new WithdrawCoinAdapter(R.layout.adapter_record_coin, mData, CoinRecordJsonBean.RECORD_TYPE_WITHDRAW0);
                break;
            case 12:
                adapter = new WithdrawCoinAdapter(R.layout.adapter_record_coin, mData, CoinRecordJsonBean.RECORD_TYPE_RECHARGE1);
                break;
            case 13:
                adapter = new CrowdFundingAdapter(R.layout.adapter_record_crowd_funding_record, mData);
                break;
            default:
                break;

        }
        adapter.bindToRecyclerView(rv_list);
        // Each load-more request advances page before querying, so page stays the number of the
        // last page requested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, rv_list);
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, which makes updateRecyclerView replace the list
                // instead of appending.
                page = 1;
                getData();
            }
        });
    }


    /**
     * Both extras are read back in obtainData; dataType must be one of the strings matched in
     * initRecyclerView.
     */
    public static void actionStart(Activity act, String title, String dataType) {
        Intent intent = new Intent(act, ListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataType", dataType);
        act.startActivity(intent);
    }

    /**
     * The parameter shadows the field: this.mData is the adapter's list, mData is the incoming
     * page. With limit 20, a first page of 20 items replaces the list and keeps load-more on; a
     * second page of 5 appends and ends loading more. An empty page shows a toast and also ends
     * loading more.
     */
    private void updateRecyclerView(List mData) {
        // Skips the update when results arrive after the screen has begun closing.
        if (isFinishing()) return;
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (page == 1) {
            this.mData.clear();
        }
        if (mData.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            this.mData.addAll(mData);
        }
        if (mData.size() < limit) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }


}
