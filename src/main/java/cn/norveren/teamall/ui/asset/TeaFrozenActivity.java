/*
 * Shows the user's frozen TEA batches with their totals, and lets the user renew one batch, or the
 * batch about to expire, by picking a renewal type and entering a trade password. requestData
 * sends three requests whose callbacks can arrive in any order. getType fills `types`,
 * getBatchWarn fills warnId, warnFrozenBalance and the warning strip, and getTaskBatchAll fills
 * the list and the totals. Both renewal entry points do nothing until `types` has loaded. A
 * successful renewal reloads both the warning and the batch list.
 */
package cn.norveren.teamall.ui.asset;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.TeaFrozenTaskAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.RenewTypeBean;
import cn.norveren.teamall.bean.RenewWarnBean;
import cn.norveren.teamall.bean.TeaTaskFrozenBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.RenewJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TeaFrozenActivity extends BaseActivity {


    /**
     * Balance passed in by the caller. It is shown at once, and getTaskBatchAll later overwrites
     * tv_balance with the server's frozenBalanceTotal.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_frozen;
    }


    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_balance_cny)
    TextView tv_balance_cny;

    @BindView(R.id.ll_frozen)
    LinearLayout ll_frozen;

    @BindView(R.id.tv_frozen)
    TextView tv_frozen;

    TeaFrozenTaskAdapter adapter;


    String coinName = "TEA";
    List<TeaTaskFrozenBean.ListBean> listBeans = new ArrayList<>();
    /**
     * No load-more listener is set here, so pageNum stays 1 and every batch response replaces the
     * whole list in updateRecyclerView.
     */
    int pageNum = 1;
    int pageSize = 20;


    /**
     * The balance travels as the "balance" extra, which obtainData reads back.
     */
    public static void actionStart(Activity activity,String balance) {
        Intent intent = new Intent(activity, TeaFrozenActivity.class);
        intent.putExtra("balance",balance);
        activity.startActivity(intent);
    }


    @Override
    protected void obtainData() {
        balance = getIntent().getStringExtra("balance");
        tv_balance.setText(balance);
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "冻结TEA");


        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to listBeans, and updateRecyclerView changes that same
        // list in place before notifying. Assigning a new list to the field would leave the
        // adapter showing the old data.
        adapter = new TeaFrozenTaskAdapter(listBeans);
        adapter.bindToRecyclerView(rv_list);




        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_renew_button:
                        // `types` is empty until getType succeeds, so taps before then are
                        // ignored.
                        if(types.size() == 0) {
                            return;
                        }
                        TeaTaskFrozenBean.ListBean listBean = TeaFrozenActivity.this.adapter.getData().get(position);
                        // Only batches whose state is exactly "active" can be renewed.
                        if(!"active".equals(listBean.getState())) {
                            return;
                        }
                        // The id is captured now as a string, so the later password callback
                        // renews this row even if the list is reloaded in between.
                        String renewId = "" + listBean.getId();
                        String balance = listBean.getFrozenBalance();
                        // The selected index is looked up in the `types` field when the choice is
                        // made, and the chosen type is handed to the password dialog.
                        MyDialog.createRenewalDialog(TeaFrozenActivity.this, balance,types, new MyDialog.OnRenewalSelectListener() {
                            @Override
                            public void onRenewalSelect(int typePosition) {
                                showPayPassDialog(renewId, types.get(typePosition));
                            }
                        });
                        break;

                    case R.id.ll_unlock_detail:
                        Intent intent = new Intent(TeaFrozenActivity.this,UnlockDetailActivity.class);
                        // UnlockDetailActivity receives the batch id as the string extra "id".
                        intent.putExtra("id","" + TeaFrozenActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);

                        break;
                }
            }
        });

    }

    @OnClick(R.id.tv_start_frozen_detail)
    public void startFrozenDetail() {
        startActivity(new Intent(this,LockDetailActivity.class));
    }


    @Override
    protected void requestData() {
        super.requestData();
        // Only the requests are started here. Nothing waits for them, so the code after each
        // callback must not depend on another callback having run.
        AppUtils.refreshCreditIfNeed();
        getType();
        getBatchWarn();
        getTaskBatchAll();
    }



    private void getTaskBatchAll() {
        RemoteDataSource.getInstance().getTaskBatchAll(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // The empty layout is attached only once the first response arrives, so the list
                // shows nothing rather than an "empty" notice while loading.
                adapter.setEmptyView(R.layout.layout_empty_order);
                if (entity.isResultOk()){
                    TeaTaskFrozenBean taskFrozenBean = new Gson().fromJson(entity.getData(), TeaTaskFrozenBean.class);
                    updateRecyclerView(taskFrozenBean.getList());
                    tv_balance.setText(taskFrozenBean.getFrozenBalanceTotal());
                    tv_balance_cny.setText(taskFrozenBean.getValuation());
                    // The withdraw-frozen row is hidden when the value is empty or parses to zero.
                    // For example, "0.00" hides it and "1.5" shows it.
                    if (TextUtils.isEmpty(taskFrozenBean.getWithdrawFrozenTotal()) || 0.0 == Double.parseDouble(taskFrozenBean.getWithdrawFrozenTotal())) {
                        ll_frozen.setVisibility(View.GONE);
                    }else{
                        ll_frozen.setVisibility(View.VISIBLE);
                    }
                    // The text is set even when the row is hidden, so it is current if the row
                    // becomes visible later.
                    tv_frozen.setText(taskFrozenBean.getWithdrawFrozenTotal());
                }
            }
            @Override
            public void onDataNotAvailable(String toastMessage) {
            }
        });
    }

    /**
     * Replaced wholesale on success; a failed request leaves the previous list, which is empty at
     * start.
     */
    List<RenewTypeBean> types = new ArrayList<>();
    private void getType(){
        RemoteDataSource.getInstance().getBatchType(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()){
                    types = new Gson().fromJson(entity.getData(), new TypeToken<List<RenewTypeBean>>() {}.getType());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }


    /**
     * Ignores responses that arrive after the activity starts finishing. Page 1 clears the list
     * before appending. A page shorter than pageSize ends load-more: with pageSize 20, 7 items end
     * it and 20 items keep it enabled.
     */
    private void updateRecyclerView(List<TeaTaskFrozenBean.ListBean> data) {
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


    @OnClick(R.id.ll_warn)
    public void showSelectDialog(){
        // Without loaded types there is nothing to offer in the renewal dialog.
        if(types.size() == 0) {
            return;
        }

        // warnId is copied so the renewal uses the batch shown when the dialog opened, even if
        // getBatchWarn changes the field before the user confirms.
        String id = warnId;
        MyDialog.createRenewalDialog(TeaFrozenActivity.this,warnFrozenBalance,types, new MyDialog.OnRenewalSelectListener() {
            @Override
            public void onRenewalSelect(int typePosition) {
                showPayPassDialog(id, types.get(typePosition));
            }
        });
    }

    /**
     * Opens the trade-password dialog. An empty password only shows a toast. Otherwise the renewal
     * type id and the password are sent as JSON to taskBatchRenew for the given batch id. The
     * server message is toasted on every response, and only success refreshes the warning and the
     * list.
     */
    private void showPayPassDialog(String id, RenewTypeBean typeBean) {
        MyDialog.createDialogPass(TeaFrozenActivity.this, "交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String pass) {
                if(StringUtils.isEmpty(pass)) {
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }
                String json = StringUtils.buildJson(new RenewJsonBean("" + typeBean.getId(),pass));
                RemoteDataSource.getInstance().taskBatchRenew(id, json,new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        ToastUtils.showToast(entity.getMessage());
                        if(entity.isResultOk()) {
                            getBatchWarn();
                            getTaskBatchAll();
                        }
                    }
                    @Override
                    public void onDataNotAvailable(String toastMessage) {}
                });
            }
        });
    }

    @BindView(R.id.ll_warn)
    LinearLayout llWarn;

    @BindView(R.id.tv_warn)
    TextView tv_warn;

    /**
     * Id of the batch about to expire, set by getBatchWarn; it is "" until a warning has loaded.
     */
    String warnId = "";

    /**
     * Frozen amount of that batch, shown in the renewal dialog opened from the warning strip.
     */
    String warnFrozenBalance = "";

    /**
     * Success is tested with code 200 rather than isResultOk. A response with another code leaves
     * the strip and the warn fields as they were, and a failed request shows its message as a
     * toast.
     */
    public void getBatchWarn() {
        RemoteDataSource.getInstance().getBatchWarn(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // An empty data string (nothing about to expire, e.g. after a renewal) hides ll_warn.
                if(entity.getCode() == 200) {
                    if(TextUtils.isEmpty(entity.getData())) {
                        llWarn.setVisibility(View.GONE);
                        return;
                    }
                    RenewWarnBean renewWarnBean = new Gson().fromJson(entity.getData(), RenewWarnBean.class);
                    String teaCount = renewWarnBean.getFrozenBalance();
                    warnId = renewWarnBean.getId();

                    warnFrozenBalance = renewWarnBean.getFrozenBalance();
                    String time = StringUtils.getTime(renewWarnBean.getOverdueAt());
                    String unit = renewWarnBean.getCoinUnit();
                    llWarn.setVisibility(View.VISIBLE);
                    // The message is made from the amount, the coin unit and the formatted overdue
                    // time, for example amount "50" with unit "TEA" followed by the time.
                    tv_warn.setText(teaCount + unit + "即将在" + time + "过期，");
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }
}
