/*
 * Moves points between a mall account and a wallet account and lists the user's transfer records.
 * Loading starts in requestData, which fetches the wallet balance, the mall balance and the first
 * page of records as three separate remote calls; their callbacks update shared fields and views.
 * The toWallet flag picks both the balance shown and the direction of a transfer. A transfer asks
 * for a trade password in a dialog, and on success resets paging and reloads everything. The
 * record list pages with pageNum and pageSize, through the adapter's load-more footer and through
 * swipe-to-refresh.
 */
package cn.norveren.teamall.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.TrasnferScoreRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.MallScoreBean;
import cn.norveren.teamall.bean.WalletScoreBean;
import cn.norveren.teamall.bean.WalletScoreRecordBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TransferScoreActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_account_0)
    TextView tv_account_0;
    @BindView(R.id.tv_account_1)
    TextView tv_account_1;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_exchange_out)
    TextView et_exchange_out;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private TrasnferScoreRecordAdapter adapter;

    /**
     * Direction of the next transfer: true moves mall points to the wallet and false the reverse;
     * it also decides which balance tv_balance shows.
     */
    boolean toWallet = true;
    /**
     * Shared with the adapter as its backing list; updateRecyclerView clears and appends to it in
     * place, so it must not be replaced.
     */
    List<WalletScoreRecordBean.ListBean> mData = new ArrayList<>();
    double walletScore = 0;
    double mallScore = 0;
    /**
     * Page of records, starting at 1; load more raises it, refresh and a successful transfer reset
     * it to 1, and a failed page above 1 lowers it back.
     */
    int pageNum = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_score;
    }

    @Override
    protected void initViews() {
        // Pads the title bar for the immersive status bar before the title text is set.
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "积分划转");
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrasnferScoreRecordAdapter(R.layout.adapter_record_wallet, mData);
        adapter.bindToRecyclerView(rv_list);
        // The footer asks for the next page by raising pageNum before the request; getScoreRecord
        // lowers it again if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getScoreRecord();
            }
        }, rv_list);
        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        // Refresh reloads both balances as well as the first page, not only the list.
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getUserScoreAndRecord();
            }
        });
    }


    @Override
    protected void requestData() {
        super.requestData();
        getUserScoreAndRecord();
    }

    @OnClick(R.id.tv_fast_exchange)
    public void onTransferClick() {
        // Both checks must pass; the second is not called when the first fails.
        if (AppUtils.checkCreditStatus(this) && AppUtils.getPayPassStatus(this)) {
            transferScore(toWallet);
        }
    }

    @OnClick(R.id.iv_switch)
    public void onSwitchClick() {
        // Swaps the two account labels and shows the balance of the new source account, using
        // whatever balances have loaded so far.
        toWallet = !toWallet;
        tv_account_0.setText(toWallet ? "商城账号" : "钱包账号");
        tv_account_1.setText(toWallet ? "钱包账号" : "商城账号");
        tv_balance.setText(getBalance(toWallet));
    }

    // Balance of the source account: the mall when transferring to the wallet, otherwise the wallet
    private String getBalance(boolean toWallet) {
        double score = toWallet ? mallScore : walletScore;
        return StringUtils.getLongFloatString(score, 8);
    }

    /**
     * The three requests run independently and may finish in any order; each callback writes only
     * its own field or the list.
     */
    private void getUserScoreAndRecord() {
        getUserScoreWallet();
        getUserScoreMall();
        getScoreRecord();
    }

    /**
     * The toWallet parameter is fixed at click time, so the dialog callback keeps the direction
     * chosen then, even if the switch is tapped before the password is confirmed.
     */
    private void transferScore(boolean toWallet) {
        // An empty amount stops here with a toast; any other text, numeric or not, is sent as
        // typed.
        String amount = et_exchange_out.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showToast("请输入数量");
            return;
        }
        MyDialog.createDialogPass(this, "请输入交易密码", "确定", "取消", true, new MyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String pass) {
                if (StringUtils.isEmpty(pass)) {
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }

                String json = StringUtils.buildJson(new JsonBean.TransferScoreJsonBean(amount, pass));
                // The server's message is toasted whatever its code; only code 200 resets paging
                // and reloads the balances and records so they reflect the transfer.
                RemoteDataSource.getInstance().transferScore(toWallet, json, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // llTitle is nulled when the views are unbound, so a response that arrives
                        // after teardown returns here without touching views; the other callbacks
                        // use the same check.
                        if (llTitle == null) {
                            return;
                        }
                        ToastUtils.showToast(entity.getMessage());
                        if (entity.getCode() == 200) {
                            pageNum = 1;
                            getUserScoreAndRecord();
                        }

                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        ToastUtils.showToast(toastMessage);

                    }
                });
            }
        });
    }


    public void getUserScoreWallet() {
        RemoteDataSource.getInstance().queryScoreWallet(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (llTitle == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    WalletScoreBean walletScoreBean = new Gson().fromJson(entity.getData(), WalletScoreBean.class);
                    walletScore = walletScoreBean.getBalance();
                    // The wallet balance is always stored, but is shown only while the wallet is
                    // the source, that is when toWallet is false.
                    if (!toWallet) {
                        tv_balance.setText(getBalance(toWallet));
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    public void getUserScoreMall() {
        RemoteDataSource.getInstance().queryScoreMall(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (llTitle == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    MallScoreBean mallScoreBean = new Gson().fromJson(entity.getData(), MallScoreBean.class);
                    // The mall balance is the sum of its two parts, so 30.5 and 12 give 42.5; it
                    // is shown only while toWallet is true.
                    mallScore = (mallScoreBean.getGroupPurchase() + mallScoreBean.getNoGroupPurchase());
                    if (toWallet) {
                        tv_balance.setText(getBalance(toWallet));
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void getScoreRecord() {
        // The request carries the current user's id together with pageNum and pageSize, so the
        // page asked for is whatever pageNum holds at this moment.
        String jsonString = StringUtils.buildJson(new JsonBean.QueryScoreRecordJsonBean(MyApp.getUserBean().getId(), pageNum, pageSize, new int[]{1, 2}));
        RemoteDataSource.getInstance().queryScoreRecord(jsonString, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (llTitle == null) {
                    return;
                }
                // Every response that gets past the llTitle check stops the refresh spinner,
                // whether it succeeded or not.
                spRefresh.setRefreshing(false);
                if (entity.getCode() == 200) {
                    WalletScoreRecordBean walletScoreRecordBean = new Gson().fromJson(entity.getData(), WalletScoreRecordBean.class);
                    updateRecyclerView(walletScoreRecordBean.getList());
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
                if (llTitle == null) {
                    return;
                }
                spRefresh.setRefreshing(false);
                ToastUtils.showToast(toastMessage);
                // For example, a failed page 3 leaves pageNum at 2, and the footer's retry raises
                // it to 3 again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void updateRecyclerView(List<WalletScoreRecordBean.ListBean> data) {
        if (rv_list == null) {
            return;
        }
        // Clears the footer's loading state before the list changes.
        adapter.loadMoreComplete();
        // Page 1 replaces the list, so a refresh or a reload after a transfer does not duplicate
        // rows; later pages append.
        if (pageNum == 1) {
            mData.clear();
        }
        if (data.size() != 0) {
            mData.addAll(data);
        }
        // With pageSize 20, a page of 20 rows leaves load more on, while 7 rows, or 0, mark the
        // end so the footer stops asking.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first.
        AppUtils.refreshCreditIfNeed();
    }
}
