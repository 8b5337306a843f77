/*
 * Shows a paged list of rows fetched through queryMyLoan with a filter panel. It follows the same
 * flow as TeaOrderIncomeActivity but differs in its layout, its title, its adapter, the type
 * values 0, 1 and 2 sent with each request, and how it handles an empty page. The load-more footer
 * and the confirm button both go through getOrderLoanList. pageNum is shared between them: it is
 * raised before a load-more, set to 1 on confirm, and lowered again when a later page fails.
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
import cn.norveren.teamall.adapter.OrderLoanAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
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

public class TeaOrderListActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvTable;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.dropdown_layout)
    DropdownLayout dropdown_layout;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    /**
     * Created in initViews and bound to rvTable; rows from each page are added here, and its
     * footer starts load-more.
     */
    private OrderLoanAdapter orderLoanAdapter;
    @BindView(R.id.iv_scan)
    ImageView iv_filter;
    @BindView(R.id.spinner_name)
    BetterSpinner spinner;
    @BindView(R.id.tv_spinner)
    TextView tvSpinner;


    private ArrayAdapter<String> filterAdapter;
    /**
     * A new list is assigned on each successful name reply and handed to filterAdapter, so spinner
     * positions index it directly.
     */
    private List<String> itemNameList = new ArrayList<>();
    /**
     * Null sends no item filter. A spinner click sets it and resetFilter clears it; it is read
     * only when a request is built.
     */
    private String selectedItemName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_order_list;
    }


    @Override
    protected void initViews() {
        setTitle(ll_title, "茶抵贷管理");
        ImmersionBar.setTitleBar(this, ll_title);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        spinner.setDropDownVerticalOffset(200);
        //请求查询茶贷列表
        getAllTeaLoan();
        rvTable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        orderLoanAdapter = new OrderLoanAdapter(R.layout.adapter_loan_order, new ArrayList<>());
        // Binding to rvTable first lets the load-more listener below use the same RecyclerView.
        orderLoanAdapter.bindToRecyclerView(rvTable);
        orderLoanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If that page fails, the callbacks in
                // getOrderLoanList lower it again so a retry asks for the same page.
                pageNum++;
                getOrderLoanList();
            }
        }, rvTable);
        // Page 1 is requested at once, without waiting for the spinner names.
        getOrderLoanList();
        iv_filter.setVisibility(View.VISIBLE);
        // The icon opens or closes the panel and keeps line_2 and its selected state in step with
        // it.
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
        // Hidden at start because the panel starts closed.
        line_2.setVisibility(View.GONE);
    }

    /**
     * 重置筛选项
     */
    @OnClick(R.id.tv_reset)
    public void resetFilter() {
        // No request is sent; the rows on screen stay until confirmFilter is pressed.
        tv_end_time.setText("");
        tv_start_time.setText("");
        selectedItemName = null;
        // The placeholder tvSpinner comes back in place of the spinner until it is tapped again.
        spinner.setVisibility(View.GONE);
        tvSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * 执行筛选
     */
    @OnClick(R.id.tv_confirm)
    public void confirmFilter() {
        // Resetting to 1 makes updateRecyclerView drop the current rows before showing the
        // filtered result.
        pageNum = 1;
        getOrderLoanList();
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }

    @OnClick(R.id.tv_spinner)
    public void showSpinner() {
        // The spinner is revealed and its dropdown opened in one tap.
        spinner.setVisibility(View.VISIBLE);
        spinner.showDropDown();
        tvSpinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_start_time)
    public void selectStartTime() {
        // The chosen start date is read back from tv_start_time's text by getOrderLoanList.
        DateUtils.selectTime(this, tv_start_time);
    }

    @OnClick(R.id.tv_end_time)
    public void selectEndTime() {
        DateUtils.selectTime(this, tv_end_time);
    }

    @OnClick(R.id.view_zhe)
    public void hideSelectView() {
        // Closes the panel without sending a request.
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }


    /**
     * 请求查询所有茶贷列表（过滤）
     */
    private void getAllTeaLoan() {
        // Only item names are kept from this reply, for use as spinner entries.
        RemoteDataSource.getInstance().queryAllLoan(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // This returns early once unbind has nulled ll_title, so views released with the
                // screen are not touched.
                if (ll_title == null) return;
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();
                    // The reply's data is parsed as a JSON array of ListBean.
                    List<LoanBean.ListBean> loanBean = gson.fromJson(entity.getData(), new TypeToken<List<LoanBean.ListBean>>() {
                    }.getType());
                    itemNameList = new ArrayList<>();
                    for (LoanBean.ListBean bean : loanBean) {
                        itemNameList.add(bean.getItemName());
                    }
                    filterAdapter = new ArrayAdapter<String>(TeaOrderListActivity.this, android.R.layout.simple_dropdown_item_1line, itemNameList);
                    spinner.setAdapter(filterAdapter);
                    spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Selecting an item only records its name; the list is filtered only
                            // when confirmFilter runs.
                            selectedItemName = itemNameList.get(position);

                        }
                    });
                } else {
                    // On a non-200 code the spinner keeps its previous adapter, if any, and the
                    // server message is shown.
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
     * pageNum starts at 1. pageSize is both the requested row count and the threshold for turning
     * load-more off.
     */
    int pageNum = 1;
    int pageSize = 20;

    /**
     * 请求查询我的贷款列表
     */
    private void getOrderLoanList() {
        String start_time = tv_start_time.getText().toString();
        String end_time = tv_end_time.getText().toString();
        // selectedItemName is passed as it stands, so null sends no item filter. Unlike the income
        // screen, three type values go out.
        String param = StringUtils.buildJson(new JsonBean.OrderLoanBean(selectedItemName, start_time, end_time, pageNum, pageSize, new int[]{0, 1, 2}));
        RemoteDataSource.getInstance().queryMyLoan(param, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The unbind guard is repeated for this reply.
                if (ll_title == null) return;
                if (entity.getCode() == 200) {
                    Gson gson = new Gson();
                    // The single LoanBean holds this page's rows in getList.
                    LoanBean loanBean = gson.fromJson(entity.getData(), LoanBean.class);
                    updateRecyclerView(loanBean.getList());

                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        // Example: page 2 fails, pageNum returns to 1, and the footer's retry asks
                        // for page 2 again. A failure on page 1 changes neither pageNum nor the
                        // rows.
                        pageNum--;
                        orderLoanAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                // A failed transport is rolled back like a non-200 code.
                if (pageNum > 1) {
                    pageNum--;
                    orderLoanAdapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<LoanBean.ListBean> list) {
        // The footer leaves its loading state before the rows change.
        orderLoanAdapter.loadMoreComplete();
        if (pageNum == 1) {
            // Page 1 always starts from an empty list.
            orderLoanAdapter.getData().clear();
            orderLoanAdapter.notifyDataSetChanged();
        }
        // On page 1 the rows were already cleared above. On a later page an empty reply only shows
        // the toast, and earlier rows remain.
        if (list.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            orderLoanAdapter.addData(list);
        }
        // For example, 20 rows keep load-more on, while 7 rows mark the last page and turn it off.
        if (list.size() < pageSize) {
            orderLoanAdapter.setEnableLoadMore(false);
        } else {
            orderLoanAdapter.setEnableLoadMore(true);
        }
    }


}
