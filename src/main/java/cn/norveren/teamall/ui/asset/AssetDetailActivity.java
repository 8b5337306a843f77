/*
 * Shows a paged list of the user's records across coins, with optional year/month and
 * transaction-type filters. requestData asks for the first page of records and for the
 * transaction-type list. Scrolling to the end raises pageNum and fetches again, and each filter
 * choice resets pageNum to 1 and refetches. getCoinRecord sends the current filters, pageNum and
 * pageSize, and updateRecyclerView either replaces or extends the shared list. On failure, a page
 * number above 1 is rolled back so the footer's retry asks for that same page.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.AssetRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.TransactionTypeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.PickerUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AssetDetailActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    AssetRecordAdapter adapter;
    /**
     * Given to the adapter at construction and changed in place by updateRecyclerView before each
     * notifyDataSetChanged.
     */
    List<CoinAssetRecordBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based page to request next. Load-more raises it, a filter choice resets it to 1, and a
     * failed later page lowers it again.
     */
    int pageNum = 1;
    /**
     * Also the end-of-data test: a page with fewer than 20 items stops load-more.
     */
    int pageSize = 20;
    /**
     * These three stay null until the user picks a filter. Nothing in this class clears them, so a
     * time choice and a type choice combine in later requests.
     */
    Integer transactionType;
    Integer month;
    Integer year;
    @BindView(R.id.ll_select_time)
    LinearLayout ll_select_time;
    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "全部收支");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssetRecordAdapter(R.layout.adapter_asset_record, listBeans);
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so a failed request must undo it, which both failure
                // callbacks do.
                pageNum++;
                getCoinRecord();
            }
        }, rv_list);
        ll_select_time.setOnClickListener(v -> {
            List<String> years = new ArrayList<>();
            int year_ = Calendar.getInstance().get(Calendar.YEAR);
            // The year picker offers only the previous and the current year: for current year Y
            // the list is "Y-1年" then "Y年".
            int year_pre = year_ - 1;
            years.add(year_pre + "年");
            years.add(year_ + "年");
            String[] data = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
            List<String> months = Arrays.asList(data.clone());
            PickerUtils.showSelectTimeSubscribePicker(this, "", years, months, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picked index maps into the lists built above. For example options1 = 0
                    // gives the previous year, and option2 = 0 gives "1月", which parses to 1, so
                    // the month is one-based.
                    year = Integer.valueOf(years.get(options1).replace("年", ""));
                    month = Integer.valueOf(months.get(option2).replace("月", ""));
                    // Back to page 1 so updateRecyclerView clears the old results instead of
                    // appending the filtered ones to them.
                    pageNum = 1;
                    getCoinRecord();

                }
            }).show();
        });
        ll_select_type.setOnClickListener(v -> {
            // typeBeans is empty until getTransactionType succeeds, so taps before then do
            // nothing.
            if (typeBeans.size() == 0) {
                return;
            }
            new PickerUtils<TransactionTypeBean>().showSelectCommonObjectPicker(this, "", typeBeans, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only the chosen type's key is kept and sent with the query.
                    transactionType = typeBeans.get(options1).getKey();
                    pageNum = 1;
                    getCoinRecord();
                }
            }).show();
        });
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The two requests are independent; records load with no type filter while the type list
        // is still pending.
        getCoinRecord();
        getTransactionType();
    }

    List<TransactionTypeBean> typeBeans = new ArrayList<>();

    private void getTransactionType() {
        RemoteDataSource.getInstance().getTransactionType(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    // Replaces the list rather than adding to it. Success here is judged by
                    // isResultOk, while the record query checks the code for 200.
                    typeBeans = new Gson().fromJson(entity.getData(), new TypeToken<List<TransactionTypeBean>>() {
                    }.getType());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }

    final void getCoinRecord() {
        // The first argument is empty here, where CoinDetailActivity passes its coin name. Each
        // request is built from the current page and filters, so it reflects the latest picks.
        JsonBean.QueryCoinRecordJsonBean jsonBean = new JsonBean.QueryCoinRecordJsonBean("", MyApp.getUserBean().getId(), pageNum, pageSize);
        jsonBean.setTransactionType(transactionType);
        jsonBean.setMonth(month);
        jsonBean.setYear(year);
        String json = StringUtils.buildJson(jsonBean);
        RemoteDataSource.getInstance().queryCoinRecord(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is nulled on unbind, so a response that arrives after the views are
                // released is dropped.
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
                // Same rollback as for an error response. A failed first page leaves the list as
                // it was and shows only the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick(R.id.iv_common_back)
    public void onBackClick() {
        onBackPressed();
    }

    private void updateRecyclerView(List<CoinAssetRecordBean.ListBean> data) {
        // A response for a closing screen does not touch the adapter.
        if (AssetDetailActivity.this.isFinishing()) {
            return;
        }
        adapter.loadMoreComplete();
        // Page 1 means a fresh query, either the first load or a new filter, so old rows are
        // dropped first.
        if (pageNum == 1) {
            listBeans.clear();
        }
        if (data.size() != 0) {
            listBeans.addAll(data);
        }
        // With pageSize 20, a page of 20 leaves load-more on, and a page of 7 ends it. If the
        // total is an exact multiple of 20, the next request returns 0 items and ends it.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }
}
