/*
 * Pages through the user's TEA asset records, optionally filtered by year, month and transaction
 * type. getCoinRecord builds a query from pageNum, pageSize and the filter fields, and
 * updateRecyclerView merges the result into listBeans. Scrolling to the end raises pageNum, while
 * picking a filter resets it to 1 so the list is replaced. A failed page rolls pageNum back.
 * Transaction types are loaded once in requestData and must be present before the type picker
 * opens.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.TeaRecordAdapter;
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

public class TeaRecordActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_activity;
    }


    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;



    String coinName = "TEA";
    /**
     * Shared with the adapter and changed in place by updateRecyclerView.
     */
    List<CoinAssetRecordBean.ListBean> listBeans = new ArrayList<>();
    int pageNum = 1;
    int pageSize = 20;
    private TeaRecordAdapter adapter;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "明细");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeaRecordAdapter(R.layout.adapter_tea_asset_record,listBeans);
        adapter.bindToRecyclerView(rv_list);

        // pageNum is raised before the request, and both failure paths of getCoinRecord lower it
        // again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getCoinRecord();
            }
        }, rv_list);

        ll_select_time.setOnClickListener(v -> {
            List<String> years = new ArrayList<>();
            int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
            // Only two years are offered, the previous year and the current one: if the current
            // year is Y, the options are Y-1 and Y.
            years.add(yearCurrent - 1 + "年");
            years.add(yearCurrent + "年");

            String months[] = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
            // Arrays.asList over a clone gives a fixed-size list backed by its own array.
            List<String> months1 = Arrays.asList(months.clone());
            PickerUtils.showSelectTimeSubscribePicker(this, "", years, months1, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The labels are parsed back to numbers by stripping the suffix, so "3月"
                    // becomes 3.
                    year = Integer.valueOf(years.get(options1).replace("年", ""));
                    month = Integer.valueOf(months1.get(options2).replace("月", ""));
                    pageNum = 1;
                    getCoinRecord();
                }
            }).show();
        });

        ll_select_type.setOnClickListener(v -> {
            // typeBeans stays empty until getTransactionType succeeds, so the picker does not open
            // before that.
            if(typeBeans.size() == 0) {
                return;
            }
            new PickerUtils<TransactionTypeBean>().showSelectCommonObjectPicker(this, "",
                    typeBeans, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The type's key, not its label, is stored and sent on the next query.
                            transactionType = typeBeans.get(options1).getKey();
                            pageNum = 1;
                            getCoinRecord();
                        }
                    }).show();
        });

    }

    @BindView(R.id.ll_select_time)
    LinearLayout ll_select_time;

    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;

    /**
     * The filters stay null until the user picks one, and all three are set on every query.
     */
    Integer year;
    Integer month;
    Integer transactionType;


    @Override
    protected void requestData() {
        super.requestData();
        getCoinRecord();
        getTransactionType();
    }





   List<TransactionTypeBean> typeBeans = new ArrayList<>();

    private void getTransactionType() {
        RemoteDataSource.getInstance().getTransactionType(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if(entity.isResultOk()) {
                    // Replaced wholesale on success; an error response only shows its message as a
                    // toast.
                    typeBeans = new Gson().fromJson(entity.getData(), new TypeToken<List<TransactionTypeBean>>() {}.getType());
                }else{
                    ToastUtils.showToast(entity.getMessage());
                }
            }
            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }


    final void getCoinRecord(){
        // The query always names the TEA coin and the logged-in user, together with the current
        // page and page size.
        JsonBean.QueryCoinRecordJsonBean jsonBean = new JsonBean.QueryCoinRecordJsonBean(coinName, MyApp.getUserBean().getId(),pageNum,pageSize);
        jsonBean.setTransactionType(transactionType);
        jsonBean.setMonth(month);
        jsonBean.setYear(year);
        String json = StringUtils.buildJson(jsonBean);
        RemoteDataSource.getInstance().queryCoinRecord(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // llTitle is null once the bindings are released, so a response that arrives after
                // that is dropped.
                if (llTitle == null) {
                    return;
                }
                // Success is tested with code 200 rather than isResultOk.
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
            public void onDataNotAvailable(String string) {
                ToastUtils.showToast(string);
                // The same rollback as for an error code: page 3 failing sets pageNum back to 2,
                // and the footer shows a retry.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Ignores responses after the activity starts finishing. Page 1 replaces the list and later
     * pages append. For example, page 2 with 20 items keeps load-more enabled, and page 2 with 5
     * items appends them and ends loading.
     */
    private void updateRecyclerView(List<CoinAssetRecordBean.ListBean> data) {
        if (isFinishing()) {
            return;
        }
        adapter.loadMoreComplete();
        if (pageNum == 1) {
            listBeans.clear();
        }
        if (data.size() != 0) {
            listBeans.addAll(data);
        }
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }
}
