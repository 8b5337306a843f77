/*
 * Shows the user's score balance, its frozen part and their sum from intent extras, then lists
 * score records page by page with load-more. actionStart is the entry point that puts both balance
 * strings in the intent. requestData loads the first page and load-more advances pageNum.
 * updateRecyclerView writes into listBeans, the same list the adapter was built on, so clearing or
 * adding to it changes what the adapter shows. The transfer button opens the transfer screen only
 * when both AppUtils checks pass, and it closes this one.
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
import cn.norveren.teamall.adapter.WalletScoreRecordAdapter;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.WalletScoreRecordBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.TransferScoreActivity;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity {

  @BindView(R.id.rv_list)
  RecyclerView rv_list;
  @BindView(R.id.tv_balance)
  TextView tv_balance;
  @BindView(R.id.tv_balance_all)
  TextView tv_balance_all;
  @BindView(R.id.ll_title)
  ViewGroup ll_title;

  WalletScoreRecordAdapter adapter;
  /**
   * Passed to the adapter in initViews; updateRecyclerView edits it in place and then calls
   * notifyDataSetChanged.
   */
  List<WalletScoreRecordBean.ListBean> listBeans = new ArrayList<>();
  @BindView(R.id.tv_balance_frozen)
  TextView tv_balance_frozen;

  private String balance;
  private String frozenBalance;

  /**
   * 1-based page sent with pageSize in the query JSON; load-more increments it before each
   * request.
   */
  int pageNum = 1;
  int pageSize = 20;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_score_detail;
  }

  public static void actionStart(Activity activity, String frozenBalance, String balance) {
    Intent intent = new Intent(activity, ScoreDetailActivity.class);
    intent.putExtra("frozenBalance", frozenBalance);
    intent.putExtra("balance", balance);
    activity.startActivity(intent);
  }

  @Override
  protected void obtainData() {
    balance = getIntent().getStringExtra("balance");
    frozenBalance = getIntent().getStringExtra("frozenBalance");
    tv_balance.setText(balance);
    tv_balance_frozen.setText(frozenBalance);
    // Both extras must parse as numbers, because a missing or non-numeric value makes parseDouble
    // throw. Example: balance "12.5" and frozen "2.5" show a total of "15.0".
    tv_balance_all.setText(String.valueOf(Double.parseDouble(balance) + Double.parseDouble(
        frozenBalance)));
  }

  @Override
  protected void initViews() {
    ImmersionBar.setTitleBar(this, ll_title);
    rv_list.setLayoutManager(new LinearLayoutManager(this));
    adapter = new WalletScoreRecordAdapter(R.layout.adapter_coin_asset_record
        , listBeans);
    adapter.bindToRecyclerView(rv_list);
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        pageNum++;
        getCoinRecord();
      }
    }, rv_list);
  }

  /**
   * 获取积分记录
   */
  private void getCoinRecord() {
    // An empty types array is sent with every query.
    int[] types = new int[0];
    String json = StringUtils.buildJson(
        new JsonBean.QueryScoreRecordJsonBean(MyApp.getUserBean().getId(),
            pageNum, pageSize, types));
    RemoteDataSource.getInstance().queryScoreRecord(json, new DataCallback<BaseHttpBean>() {
      @Override
      public void onDataLoaded(BaseHttpBean entity) {
        // A non-200 code shows the server's message and leaves both the list and pageNum as they
        // were.
        if (entity.getCode() == 200) {
          WalletScoreRecordBean bean = new Gson().fromJson(entity.getData(),
              WalletScoreRecordBean.class);
          updateRecyclerView(bean.getList());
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

  @OnClick(R.id.tv_transfer)
  public void startTransfer() {
    // Both checks must return true, the credit status check first and then the pay-password check.
    if (AppUtils.checkCreditStatus(this)) {
      if (AppUtils.getPayPassStatus(this)) {
        startActivity(new Intent(this, TransferScoreActivity.class));
        // Finishing here means that leaving the transfer screen does not come back to this one.
        finish();
      }
    }
  }

  @Override
  protected void requestData() {
    super.requestData();
    getCoinRecord();
    //检测授信刷新
    AppUtils.refreshCreditIfNeed();
  }

  @OnClick(R.id.iv_common_back)
  public void onBackClick() {
    onBackPressed();
  }

  private void updateRecyclerView(List<WalletScoreRecordBean.ListBean> data) {
    // Returns early when the activity is finishing, since the response may arrive after it has
    // been closed.
    if (isFinishing()) return;
    adapter.loadMoreComplete();
    if (pageNum == 1) {
      listBeans.clear();
    }

    if (data.size() != 0) {
      listBeans.addAll(data);
    }

    // A page shorter than pageSize, for example 5 of 20, marks the end, and loadMoreEnd stops
    // further loads; a full page of 20 keeps load-more on.
    if (data.size() < pageSize) {
      adapter.loadMoreEnd();
    } else {
      adapter.setEnableLoadMore(true);
    }
    adapter.notifyDataSetChanged();
  }

}
