/*
 * Shows a paged list of coin transfer records for the coin unit passed in the intent. requestData
 * loads page 1, and the adapter's load-more listener bumps pageNum and fetches the next page.
 * updateRecyclerView merges each page into the list shared with the adapter. If a later page
 * fails, pageNum is rolled back.
 */
package cn.norveren.teamall.ui.exchange;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.ExchangeRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.CoinAssetRecordBean;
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

public class ExchangeRecordActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter; updateRecyclerView mutates it in place, and
     * notifyDataSetChanged makes the adapter show the change.
     */
    List<CoinAssetRecordBean.ListBean> listBeans = new ArrayList<>();
    ExchangeRecordAdapter adapter;
    /**
     * Page being requested, counted from 1; it is advanced before each load-more fetch and stepped
     * back if that fetch fails.
     */
    int pageNum = 1;
    int pageSize = 20;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "转账记录");


        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeRecordAdapter(R.layout.adapter_exchange_record, listBeans);
        adapter.bindToRecyclerView(rv_list);
        // Fires when the list scrolls to the footer. pageNum is bumped first, so getCoinRecord
        // asks for the next page, e.g. page 2 after page 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getCoinRecord();
            }
        }, rv_list);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void requestData() {
        super.requestData();
        getCoinRecord();
    }

    private void getCoinRecord() {
        String coinUnit = getIntent().getStringExtra("coinUnit");
        // coinUnit comes from the launching intent and the user id from the app's user record;
        // pageNum and pageSize select the slice.
        String json = StringUtils.buildJson(new JsonBean.QueryCoinRecordJsonBean(coinUnit, MyApp.getUserBean().getId(), pageNum, pageSize, 4));
        RemoteDataSource.getInstance().queryCoinRecord(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // A null view field means the bindings were cleared, so a response that arrives
                // after the screen is gone is ignored.
                if (ll_title == null) return;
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
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Clears the list on page 1 so a reload replaces it, then appends. With pageSize 20, a full
     * page of 20 keeps load-more on, while a page of 7 is taken as the last and loadMoreEnd stops
     * further requests.
     */
    private void updateRecyclerView(List<CoinAssetRecordBean.ListBean> data) {
        if (isFinishing()) return;
        // Takes the footer out of its loading state before deciding whether more pages exist.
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
