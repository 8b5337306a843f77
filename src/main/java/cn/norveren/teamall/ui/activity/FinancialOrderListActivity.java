/*
 * Shows a paged list of financial orders with a filter panel for product and date range. initViews
 * first loads the product names into the spinner, then requests page 1. Each load-more request
 * raises pageNum before fetching, and a failed fetch lowers it again. getFinancialOrderList builds
 * its request from the shared filter state: selectedItemId, the two date TextViews, pageNum and
 * pageSize. updateRecyclerView replaces the rows when pageNum is 1 and appends them otherwise, so
 * a filter confirm must reset pageNum before fetching.
 */
package cn.norveren.teamall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.FinancialOrderAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.FinancialOrderBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.DateUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.DropdownLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财列表
 */
public class FinancialOrderListActivity extends BaseActivity {


    /**
     * Holds the rows of every page loaded so far; only a response for page 1 clears them.
     */
    private FinancialOrderAdapter financialOrderAdapter;
    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvTable;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_scan)
    ImageView iv_filter;
    @BindView(R.id.dropdown_layout)
    DropdownLayout dropdown_layout;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.spinner_name)
    BetterSpinner spinner;
    @BindView(R.id.tv_spinner)
    TextView tvSpinner;
    /**
     * itemNameList and itemIdList are parallel: the same index gives a product's name and its id.
     * selectedItemId stays null until a spinner item is picked, and is sent as null in that case.
     */
    private String selectedItemName;
    private Integer selectedItemId = null;
    private List<String> itemNameList = new ArrayList<>();
    private List<Integer> itemIdList = new ArrayList<>();
    private ArrayAdapter<String> filterAdapter;
    /**
     * pageNum counts from 1. A page returning fewer than pageSize rows turns load-more off.
     */
    int pageSize = 20;
    int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_order_list;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title, "TEA理财管理");
        ImmersionBar.setTitleBar(this, ll_title);
        spinner.setDropDownVerticalOffset(200);
        getAllFinancial();
        ivBack.setOnClickListener(view -> finish());
        // Returning true from canScrollHorizontally lets the vertical list also handle horizontal
        // scrolling.
        rvTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });

        financialOrderAdapter = new FinancialOrderAdapter(R.layout.adapter_financial_order, new ArrayList<>());
        financialOrderAdapter.bindToRecyclerView(rvTable);
        financialOrderAdapter
                .setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageNum++;
                        getFinancialOrderList();
                    }
                }, rvTable);

        // The first request has no product and empty dates, because nothing has been chosen yet.
        getFinancialOrderList();
        iv_filter.setVisibility(View.VISIBLE);
        // line_2 and the icon's selected state follow the panel's open state, so the three are
        // always switched together.
        iv_filter.setOnClickListener(view -> {
            if (dropdown_layout.isOpen()) {
                dropdown_layout.hide();
                line_2.setVisibility(View.GONE);
                iv_filter.setSelected(false);
            } else {
                dropdown_layout.show();
                line_2.setVisibility(View.VISIBLE);
                iv_filter.setSelected(true);
            }
        });
        line_2.setVisibility(View.GONE);
    }

    /**
     * Clears the filter inputs but sends no request; the shown rows stay until confirmFilter runs.
     */
    @OnClick(R.id.tv_reset)
    public void resetFilter() {
        tv_end_time.setText("");
        tv_start_time.setText("");
        selectedItemName = null;
        selectedItemId = null;
        spinner.setVisibility(View.GONE);
        tvSpinner.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tv_confirm)
    public void confirmFilter() {
        // Setting pageNum to 1 makes updateRecyclerView drop the old rows, so the filtered result
        // replaces them instead of being appended.
        pageNum = 1;
        getFinancialOrderList();
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }

    @OnClick(R.id.tv_spinner)
    public void showSpinner() {
        // The placeholder text and the spinner swap places; resetFilter swaps them back.
        spinner.setVisibility(View.VISIBLE);
        spinner.showDropDown();
        tvSpinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_start_time)
    public void selectStartTime() {
        DateUtils.selectTime(this, tv_start_time);
    }

    @OnClick(R.id.tv_end_time)
    public void selectEndTime() {
        DateUtils.selectTime(this, tv_end_time);
    }

    @OnClick(R.id.view_zhe)
    public void hideSelectView() {
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }

    /**
     * 获取理财产品
     **/
    private void getAllFinancial() {

        RemoteDataSource.getInstance().queryAllFinancial(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // unbind sets ll_title to null, so a null value means the views are gone and the
                // response must not touch them.
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();

                    // The data is parsed as a JSON array of products. Both lists are then rebuilt
                    // from scratch, so their indexes match the new spinner adapter.
                    List<LoanBean.ListBean> loanBean = gson.fromJson(entity.getData(), new TypeToken<List<LoanBean.ListBean>>() {
                    }.getType());

                    itemNameList = new ArrayList<>();
                    itemIdList = new ArrayList<>();
                    for (LoanBean.ListBean bean : loanBean) {
                        itemNameList.add(bean.getItemName());
                        itemIdList.add(bean.getId());
                    }

                    filterAdapter = new ArrayAdapter<>(FinancialOrderListActivity.this, android.R.layout.simple_dropdown_item_1line, itemNameList);
                    spinner.setAdapter(filterAdapter);
                    spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                            // The clicked position indexes both parallel lists, which were filled
                            // in the same order.
                            selectedItemName = itemNameList.get(position);
                            selectedItemId = itemIdList.get(position);
                        }
                    });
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


    /**
     * 理财订单列表
     **/
    private void getFinancialOrderList() {
        // Each date is an empty string if it was never picked or was reset.
        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();

        String json = StringUtils.buildJson(new JsonBean.OrderLoanBean(
                selectedItemId, startTime,
                endTime, pageNum, pageSize));

        RemoteDataSource.getInstance().queryFinancialOrder(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();
                    FinancialOrderBean financialOrderBean = gson.fromJson(entity.getData(), FinancialOrderBean.class);
                    updateRecyclerView(financialOrderBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        // Only load-more pages are rolled back. A failed first page leaves pageNum
                        // at 1 and the old rows in place.
                        pageNum--;
                        financialOrderAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                // Same rollback as for a non-200 code. For example, if page 3 fails, pageNum
                // returns to 2, and the footer's retry raises it to 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    financialOrderAdapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<FinancialOrderBean.ListBean> data) {
        // The footer's loading state ends first, whether or not this page has rows.
        financialOrderAdapter.loadMoreComplete();
        if (pageNum == 1) {
            financialOrderAdapter.getData().clear();
            financialOrderAdapter.notifyDataSetChanged();
        }
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            financialOrderAdapter.addData(data);
        }
        // With pageSize 20, a page of 20 rows keeps load-more on, while 13 rows or an empty page
        // turn it off as the last page.
        if (data.size() < pageSize) {
            financialOrderAdapter.setEnableLoadMore(false);
        } else {
            financialOrderAdapter.setEnableLoadMore(true);
        }
    }
}
