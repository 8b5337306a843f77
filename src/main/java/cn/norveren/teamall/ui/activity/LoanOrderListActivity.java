/*
 * Lists the user's loan orders page by page, with a dropdown filter on product name and date
 * range. initViews wires the list and filter, fetches all product names for the spinner, and loads
 * page 1. Load-more raises pageNum before fetching, and confirm resets it to 1. A failed later
 * page lowers pageNum again, so it returns to the last page that loaded. Reset only clears the
 * filter inputs and waits for confirm to fetch; each fetch reads the current date texts and
 * selectedItemName.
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

public class LoanOrderListActivity extends BaseActivity {


    /**
     * Spinner adapter over itemNameList, replaced each time the names arrive.
     */
    private  ArrayAdapter<String> filterAdapter;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.spinner_name)
    BetterSpinner spinner;
    @BindView(R.id.tv_spinner)
    TextView tvSpinner;
    @BindView(R.id.rv_list)
    RecyclerView rvTable;

    private OrderLoanAdapter orderLoanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_order_list;
    }

    @BindView(R.id.line_2)
    LinearLayout line_2;

    @Override
    protected void initViews() {
        setTitle(ll_title,"持仓中总资产");
        ImmersionBar.setTitleBar(this, ll_title);
        // Opens the spinner's list 200 px below its anchor.
        spinner.setDropDownVerticalOffset(200);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        rvTable.setLayoutManager(new LinearLayoutManager(LoanOrderListActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });

        // Starts empty; rows come only through updateRecyclerView.
        orderLoanAdapter = new OrderLoanAdapter(R.layout.adapter_loan_order, new ArrayList<>());
        orderLoanAdapter.bindToRecyclerView(rvTable);
        // Raises pageNum before fetching. The failure paths in getOrderLoanList lower it again and
        // mark the footer failed.
        orderLoanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getOrderLoanList();
            }
        }, rvTable);

        // Both requests run at once and fill different views, so their replies can arrive in
        // either order.
        getAllTeaLoan();
        getOrderLoanList();

        // The view bound from iv_scan acts as the filter toggle. It opens or closes the dropdown,
        // shows line_2 only while the dropdown is open, and mirrors that state in its selected
        // flag.
        iv_filter.setVisibility(View.VISIBLE);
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


    @BindView(R.id.dropdown_layout)
    DropdownLayout dropdown_layout;

    @BindView(R.id.iv_scan)
    ImageView iv_filter;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @OnClick(R.id.tv_reset)
    public void resetFilter() {
        // Clears the filter inputs and hides the spinner behind its placeholder text. Nothing is
        // fetched until confirm, so the list still shows rows from the previous filter.
        tv_end_time.setText("");
        tv_start_time.setText("");
        selectedItemName = null;
        spinner.setVisibility(View.GONE);
        tvSpinner.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tv_confirm)
    public void confirmFilter() {
        // Goes back to page 1 so updateRecyclerView replaces the rows rather than appending to
        // them.
        pageNum = 1;
        getOrderLoanList();
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }

    @OnClick(R.id.tv_spinner)
    public void showSpinner() {
        // Swaps the placeholder text for the spinner and opens its list at once.
        spinner.setVisibility(View.VISIBLE);
        spinner.showDropDown();
        tvSpinner.setVisibility(View.GONE);
    }


    /**
     * The picker writes into the text view, which getOrderLoanList reads on the next fetch.
     */
    @OnClick(R.id.ll_start_date)
    public void selectStartTime() {
        DateUtils.selectTime(this, tv_start_time);
    }

    @OnClick(R.id.ll_end_date)
    public void selectEndTime() {
        DateUtils.selectTime(this, tv_end_time);
    }

    @OnClick(R.id.view)
    public void hideSelectView(){
        dropdown_layout.hide();
        line_2.setVisibility(View.GONE);
        iv_filter.setSelected(false);
    }



    private List<String> itemNameList = new ArrayList<>();
    private List<Integer> itemIdList = new ArrayList<>();
    private String selectedItemName;

    private void getAllTeaLoan() {
        RemoteDataSource.getInstance().queryAllLoan(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is null once the bindings are cleared, so a reply arriving after that
                // returns before touching any view.
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    // Here data is parsed as a bare list of products. Names and ids are kept in
                    // two lists that match by position.
                    List<LoanBean.ListBean> loanBean = new Gson().fromJson(entity.getData(), new TypeToken<List<LoanBean.ListBean>>() {
                    }.getType());

                    itemNameList = new ArrayList<>();
                    itemIdList = new ArrayList<>();
                    for (LoanBean.ListBean bean : loanBean) {
                        itemNameList.add(bean.getItemName());
                        itemIdList.add(bean.getId());
                    }
                    filterAdapter = new ArrayAdapter<>(
                            LoanOrderListActivity.this,
                            android.R.layout.simple_dropdown_item_1line, itemNameList);

                    spinner.setAdapter(filterAdapter);

                    // Position i indexes itemNameList because the adapter was built on that same
                    // list. Only the name is kept for the request.
                    spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            selectedItemName = itemNameList.get(i);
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

    int pageNum = 1, pageSize = 20;

    private void getOrderLoanList() {

        // An unset date is sent as the empty string read straight from its view.
        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        // A null selectedItemName (at start or after reset) is passed as is, along with the page,
        // page size and a fixed status array.
        String json = StringUtils.buildJson(new JsonBean.OrderLoanBean(selectedItemName, startTime, endTime, pageNum, pageSize, new int[]{0, 2}));

        RemoteDataSource.getInstance().queryMyLoan(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    // This reply's data is an object wrapping the list, unlike the bare list that
                    // queryAllLoan returns.
                    LoanBean loanBean = new Gson().fromJson(entity.getData(), LoanBean.class);
                    updateRecyclerView(loanBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        orderLoanAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
                // Same rollback as the error branch. A failed first page leaves pageNum at 1 with
                // no footer to mark.
                if (pageNum > 1) {
                    pageNum--;
                    orderLoanAdapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<LoanBean.ListBean> data) {
        // Ends the footer's loading state first, so a later scroll can request the next page.
        orderLoanAdapter.loadMoreComplete();
        // Page 1 (first load or confirm) drops the old rows before adding new ones.
        if (pageNum == 1) {
            orderLoanAdapter.getData().clear();
            orderLoanAdapter.notifyDataSetChanged();
        }
        // An empty page only toasts; on page 1 this leaves the list empty.
        if (data.size() == 0) {
            ToastUtils.showToast("无数据");
        } else {
            orderLoanAdapter.addData(data);
        }
        // A page shorter than pageSize is taken as the last one. Example: 20 rows keep load-more
        // on, while 13 rows or 0 rows turn it off.
        if (data.size() < pageSize) {
            orderLoanAdapter.setEnableLoadMore(false);
        } else {
            orderLoanAdapter.setEnableLoadMore(true);
        }
    }

}
