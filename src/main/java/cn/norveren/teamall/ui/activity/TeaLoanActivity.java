/*
 * Lists loan products in a paged list, shows two income totals, and lets the user buy a product
 * through a password and quantity dialog. requestData starts both queryLoan and getOrderIncome.
 * queryLoan fetches page pageNum, and updateRecyclerView replaces or appends rows. A tap on a
 * row's buy button checks the product's time window and remaining count, then opens the dialog. A
 * valid quantity goes to buyLoan, which on success reloads page 1 and both totals. Two header rows
 * open the income screen and the full order list.
 */
package cn.norveren.teamall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.LoanAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.common.Const;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.QueryJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.utils.DateUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.BuyLoanDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TeaLoanActivity extends BaseActivity {

    @BindView(R.id.rc_loan)
    RecyclerView rc_loan;
    @BindView(R.id.tv_asset_all)
    TextView tv_asset_all;
    @BindView(R.id.tv_asset_total)
    TextView tv_asset_total;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.ll_loan_income)
    LinearLayout ll_loan_income;
    @BindView(R.id.ll_loan_all)
    LinearLayout ll_loan_all;


    private LoanAdapter adapter;
    /**
     * Handed to the adapter as its row list. The click handlers read rows from it by adapter
     * position, so it must stay in step with what the list shows.
     */
    List<LoanBean.ListBean> beans = new ArrayList<>();


    /**
     * pageNum counts from 1. pageSize of 20 is also the full-page count that keeps load more
     * enabled.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_loan;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "");
        initRecyclerView();
        ll_loan_income.setOnClickListener(view -> startActivity(new Intent(TeaLoanActivity.this, TeaOrderIncomeActivity.class)));
        ll_loan_all.setOnClickListener(view -> startActivity(new Intent(TeaLoanActivity.this, LoanOrderListActivity.class)));
    }

    private void initRecyclerView() {
        rc_loan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoanAdapter(R.layout.adapter_loan, beans);
        adapter.bindToRecyclerView(rc_loan);
        // Advances pageNum before the request. queryLoan steps it back if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                queryLoan();
            }
        }, rc_loan);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeaLoanActivity.this, LoanDetailActivity.class);
                // The row's bean travels under the key "detail", so ListBean must be Serializable
                // or Parcelable for this putExtra overload to compile.
                intent.putExtra("detail", beans.get(position));
                startActivity(intent);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_buy child reacts; clicks on other child views are ignored.
                if (view.getId() == R.id.tv_buy) {
                    // Returns without a dialog if the current time is past the end time or before
                    // the start time, both parsed with FORMAT_SECOND. It also returns if oddNum is
                    // 0 or less; for example, oddNum 0 never opens the dialog.
                    if (System.currentTimeMillis() > DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, beans.get(position).getEndTime()) || beans.get(position).getOddNum() <= 0 || System.currentTimeMillis() < DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, beans.get(position).getStartTime())) {
                        return;
                    }

                    // The summary text puts the currency, total amount, minimum purchase with its
                    // coin name and quota, lock period in days, and end time each on its own line.
                    String subTitle = "认购币种：" + beans.get(position).getCoinName()
                            + "\n产品总额：" + beans.get(position).getSum()
                            + "\n额度限制：" + beans.get(position).getCoinMinnum() + beans.get(position).getCoinName() + "起购，限购数量" + beans.get(position).getQuota()
                            + "\n锁定期限：" + beans.get(position).getDeadline() + "天"
                            + "\n认购截止日期：" + beans.get(position).getEndTime();
                    // The callback receives the entered password and the quantity, and both go
                    // to buyLoan.
                    AlertDialog dialog = BuyLoanDialog.createDialogPass(TeaLoanActivity.this, beans.get(position).getItemName(), subTitle, "购买", "取消", false, new BuyLoanDialog.OnCommitClickListener() {
                        @Override
                        public void onCommitClick(String pass, String buyNum) {
                            // The purchase is sent only for a non-empty whole quantity within int
                            // range and above zero; otherwise the user is asked for a quantity.
                            try {
                                if (!StringUtils.isEmpty(buyNum) && Integer.parseInt(buyNum)>0){
                                    buyLoan(beans.get(position).getId(), pass,buyNum);
                                }else {
                                    ToastUtils.showToast("请输入购买数量");
                                }
                            } catch (NumberFormatException e) {
                                ToastUtils.showToast("请输入购买数量");
                            }

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * The only caller has already checked that num parses as a positive int, so parseInt here does
     * not throw for it.
     */
    private void buyLoan(long itemId, String pass, String num) {
        JsonBean.BuyLoanBean buyLoanBean = new JsonBean.BuyLoanBean(Integer.parseInt(num), itemId, pass);
        String json = StringUtils.buildJson(buyLoanBean);
        RemoteDataSource.getInstance().buyLoan(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {

                // The server's message is shown for both success and failure codes.
                ToastUtils.showToast(entity.getMessage());
                if (entity.getCode() == 200) {
                    // After a successful purchase, the list is rebuilt from page 1 and both totals
                    // are fetched again, because the remaining counts and income may have changed.
                    pageNum = 1;
                    queryLoan();
                    getOrderIncome();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

                ToastUtils.showToast(toastMessage);
            }
        });

    }

    @Override
    protected void requestData() {
        // The base class's requestData runs before this screen's two requests.
        super.requestData();
        queryLoan();
        getOrderIncome();
    }

    private void queryLoan() {

        String json = StringUtils.buildJson(new QueryJsonBean.FinancialJsonBean(pageNum, pageSize));

        RemoteDataSource.getInstance().queryLoan(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {

                // ll_title is null when the views are not bound, so a late reply is ignored.
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    LoanBean loanBean = new Gson().fromJson(entity.getData(), LoanBean.class);

                    updateRecyclerView(loanBean.getList());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }

            }

            // Uses the same rollback as a non-200 code. If page 3 fails, pageNum goes from 3 to 2,
            // so the next load more asks for page 3 again.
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

    private void updateRecyclerView(List<LoanBean.ListBean> list) {
        // The adapter's loading state ends before any change to the rows, so the footer stops its
        // progress.
        adapter.loadMoreComplete();
        if (pageNum == 1) {
            // The backing list is cleared with no notify call of its own. The notifyDataSetChanged
            // at the end of the method redraws the list.
            adapter.getData().clear();
        }
        // An empty page shows "无数据". It clears the rows only on page 1, so rows from earlier
        // pages stay.
        if (list.size() == 0) {
            ToastUtils.showToast("无数据");
            if (pageNum == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.addData(list);
        }
        // With pageSize 20, a page of 20 rows keeps load more on, and a page of 19 turns it off.
        if (list.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends two independent requests that differ only in the trailing int argument. The reply for
     * 0 fills tv_asset_all and the reply for 1 fills tv_asset_total, and they may arrive in either
     * order.
     */
    private void getOrderIncome() {
        RemoteDataSource.getInstance().queryOrderIncome(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    tv_asset_all.setText(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

                ToastUtils.showToast(toastMessage);
            }
        }, 0);
        RemoteDataSource.getInstance().queryOrderIncome(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (ll_title == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    tv_asset_total.setText(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }

            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

                ToastUtils.showToast(toastMessage);
            }
        }, 1);
    }

    /**
     * Opens a web page built from Const.LOAN_INSTRUCTIONS_URL under a fixed title. The last false
     * argument is passed straight through to WebviewActivity.actionStart.
     */
    @OnClick({R.id.tv_next})
    public void startLoadIllustration() {
        WebviewActivity.actionStart(TeaLoanActivity.this, "茶抵贷说明", Const.LOAN_INSTRUCTIONS_URL, false);
    }


}
