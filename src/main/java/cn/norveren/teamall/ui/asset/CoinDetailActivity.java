/*
 * Shows one coin's balance, its converted value, and its paged record list. actionStart passes the
 * coin name and balance as extras, which obtainData puts on screen. requestData loads the first
 * record page, calls AppUtils.refreshCreditIfNeed, and asks for the coin's converted sum. Paging
 * works as in AssetDetailActivity: load-more raises pageNum, and a failure above page 1 rolls it
 * back. The transfer button opens PayActivity only when both AppUtils checks pass.
 */
package cn.norveren.teamall.ui.asset;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.CoinRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.exchange.PayActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_coin_unit)
    TextView tv_coin_unit;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_balance_cny)
    TextView tv_balance_cny;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    CoinRecordAdapter adapter;
    /**
     * Replaced in obtainData by the "coinName" extra, which is null when the extra is absent.
     */
    String coinName = "USDT";
    List<CoinAssetRecordBean.ListBean> listBeans = new ArrayList<>();
    int pageNum = 1;
    int pageSize = 20;
    private String balance;

    @OnClick(R.id.tv_record)
    public void startRecord() {
        Intent intent = new Intent(this, RecordActivity.class);
        // Passed under the key "coin", not "coinName" as used by actionStart.
        intent.putExtra("coin", coinName);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_detail;
    }

    public static void actionStart(Activity activity, String coinName, String balance) {
        Intent intent = new Intent(activity, CoinDetailActivity.class);
        intent.putExtra("coinName", coinName);
        intent.putExtra("balance", balance);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        // getCoinRecord, getCoinCny and startTransfer all read coinName and balance, so they rely
        // on the values set here.
        coinName = getIntent().getStringExtra("coinName");
        balance = getIntent().getStringExtra("balance");
        tv_balance.setText(balance);
        tv_coin_unit.setText(coinName);
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinRecordAdapter(R.layout.adapter_coin_asset_record, listBeans);
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; both failure paths below lower it again.
                pageNum++;
                getCoinRecord();
            }
        }, rv_list);
    }

    @Override
    protected void requestData() {
        super.requestData();
        getCoinRecord();
        AppUtils.refreshCreditIfNeed();
        getCoinCny();
    }

    private void getCoinCny() {
        RemoteDataSource.getInstance().queryAssetSum(coinName, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    // The response data string is shown as is. A non-200 code or a failed request
                    // leaves the field unchanged, with no message.
                    tv_balance_cny.setText(entity.getData());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    private void getCoinRecord() {
        // Filters by this coin only; no type, month or year is set.
        String json = StringUtils.buildJson(new JsonBean.QueryCoinRecordJsonBean(coinName, MyApp.getUserBean().getId(), pageNum, pageSize));
        RemoteDataSource.getInstance().queryCoinRecord(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is nulled on unbind, so a late response is ignored.
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    CoinAssetRecordBean coinAssetRecordBean = new Gson().fromJson(entity.getData(), CoinAssetRecordBean.class);
                    updateRecyclerView(coinAssetRecordBean.getList());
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
                // A failed first page leaves the list empty and shows only the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick(R.id.btn_transfer)
    public void startTransfer() {
        // && short-circuits, so the pay-password check runs only when the credit check passes. If
        // either fails, nothing opens here.
        if (AppUtils.checkCreditStatus(this) && AppUtils.getPayPassStatus(this)) {
            // The balance is passed on as the string received in the intent, and this screen
            // closes after the hand-off.
            PayActivity.actionStart(this, "", coinName, balance);
            finish();
        }
    }

    @OnClick(R.id.iv_common_back)
    public void onBackClick() {
        onBackPressed();
    }

    private void updateRecyclerView(List<CoinAssetRecordBean.ListBean> data) {
        // A response for a closing screen leaves the adapter untouched.
        if (CoinDetailActivity.this.isFinishing()) {
            return;
        }
        adapter.loadMoreComplete();
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            listBeans.clear();
        }
        if (data.size() != 0) {
            listBeans.addAll(data);
        }
        // A page shorter than 20 ends load-more; a full page keeps it on for the next request.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }
}
