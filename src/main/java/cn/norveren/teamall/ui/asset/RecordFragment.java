/*
 * Pages through one kind of coin record, deposits when type is 0 and withdrawals otherwise, in a
 * RecyclerView with pull-to-refresh and load-more. pageNum is shared state: refresh and resume
 * reset it to 1, load-more increments it, and a failed page past the first decrements it again.
 * getRecordList requests the current pageNum. updateRecyclerView replaces the list on page 1 or
 * appends on later pages, and it turns load-more off once a page comes back shorter than pageSize.
 */
package cn.norveren.teamall.ui.asset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.DepositRecordAdapter;
import cn.norveren.teamall.adapter.WithdrawRecordAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.DepositBean;
import cn.norveren.teamall.bean.WithdrawBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.sp_refresh)
  SwipeRefreshLayout spRefresh;

  /**
   * Raw type because it holds either a DepositRecordAdapter or a WithdrawRecordAdapter, chosen by
   * type in initViews.
   */
  private BaseQuickAdapter mAdapter;

  String coin;
  private int type;

  /**
   * 1-based page index sent to the server; pageSize is not sent with the request and only decides
   * whether another page may exist.
   */
  int pageNum = 1;
  int pageSize = 20;

  /**
   * The arguments go into a Bundle so they survive the fragment being recreated; onAttach reads
   * them back.
   */
  public static RecordFragment newInstance(int type, String coin) {
    Bundle data = new Bundle();
    data.putInt("type", type);
    data.putString("coin", coin);
    RecordFragment fragment = new RecordFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Read on attach so type and coin are set before the views are built or any request is made.
    this.type = getArguments().getInt("type");
    this.coin = getArguments().getString("coin");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_list;
  }

  @Override
  protected void getBundle(Bundle bundle) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // mAdapter is null until initViews has run, so only later resumes refetch, from page 1.
    if (mAdapter != null) {
      pageNum = 1;
      getRecordList();
    }
  }

  @Override
  protected void initViews(View view) {
    rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    // Type 0 gets the deposit adapter and any other value gets the withdrawal one; getRecordList
    // parses the response with the same split.
    if (type == 0) {
      mAdapter = new DepositRecordAdapter(R.layout.adapter_record_deposit, new ArrayList());
    } else {
      mAdapter = new WithdrawRecordAdapter(R.layout.adapter_record_withdraw, new ArrayList());
    }
    mAdapter.bindToRecyclerView(rvList);
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Advanced before the request so getRecordList asks for the next page; a failed response
        // undoes it.
        pageNum++;
        getRecordList();
      }
    }, rvList);

    spRefresh.setColorSchemeResources(R.color.primaryBlue);
    spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        pageNum = 1;
        getRecordList();
      }
    });
    mAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
      switch (view2.getId()) {
        // Tapping the transaction text passes that text to AppUtils.copyText, then shows a toast.
        case R.id.tv_transaction:
          AppUtils.copyText(getActivity(), ((TextView) view2).getText().toString());
          ToastUtils.showToast("复制成功");
          break;
      }
    });
  }

  @Override
  protected void requestData() {
    getRecordList();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  //获取充提币记录
  private void getRecordList() {
    RemoteDataSource.getInstance()
        .getWithdrawDepositRecord(type, pageNum + "", coin, new DataCallback<BaseHttpBean>() {
          @Override
          public void onDataLoaded(BaseHttpBean entity) {
            // The response can arrive after the view is gone; rvList is null once the bindings are
            // cleared, so the callback returns without touching any view.
            if (null == rvList) return;
            spRefresh.setRefreshing(false);
            // Any code other than 200 shows no toast, and the list stays as it was.
            if (entity.getCode() == 200) {
              if (type == 0) {
                DepositBean depositBean =
                    new Gson().fromJson(entity.getData(), DepositBean.class);
                // Example: page 1 with 20 deposits fills the list and keeps load-more on; page 2
                // with 7 appends them and turns it off.
                updateRecyclerView(depositBean.getList());
              } else {
                WithdrawBean withdrawBean =
                    new Gson().fromJson(entity.getData(), WithdrawBean.class);
                updateRecyclerView(withdrawBean.getList());
              }
            } else if (pageNum > 1) {
              // A page that did not arrive is asked for again on the footer's retry.
              pageNum--;
              mAdapter.loadMoreFail();
            }
          }

          @Override
          public void onDataNotAvailable(String toastMessage) {
            if (null == rvList) return;
            spRefresh.setRefreshing(false);
            ToastUtils.showToast(toastMessage);
            if (pageNum > 1) {
              pageNum--;
              mAdapter.loadMoreFail();
            }
          }
        });
  }

  private void updateRecyclerView(List data) {
    // Ends the footer's loading state before the list changes, so a later scroll can trigger
    // load-more again.
    mAdapter.loadMoreComplete();
    // Page 1 means a first load or a refresh, so the old rows are dropped instead of staying above
    // the new ones.
    if (pageNum == 1) {
      mAdapter.getData().clear();
      mAdapter.notifyDataSetChanged();
    }

    if (data.size() != 0) {
      mAdapter.addData(data);
      mAdapter.notifyDataSetChanged();
    }

    // A short page, for example 7 of 20, means there is no further page, so load-more is disabled;
    // a full page of 20 keeps it on. An empty first page also disables it.
    if (data.size() < pageSize) {
      mAdapter.setEnableLoadMore(false);
    } else {
      mAdapter.setEnableLoadMore(true);
    }
  }
}
