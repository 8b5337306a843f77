/*
 * Shows one type of order in a vertical list that loads page by page and can be pulled to refresh;
 * the type comes from the string handed to newInstance. Every load goes through getOrderList and
 * shares pageNum. Refresh, onResume and a successful cancel reset it to 1, scrolling to the footer
 * raises it by one, and a failed later page lowers it again. Results reach updateRecyclerView,
 * which replaces the rows on page 1, appends them on later pages and turns load-more off after a
 * short page. Tapping a row opens its detail screen, and tapping a row's child view acts on the
 * order's status.
 */
package cn.norveren.teamall.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.GoodOrderAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.OrderListBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {

    private GoodOrderAdapter adapter;
    /**
     * Order type sent with every list request. onAttach reads it from the arguments, so the
     * fragment must be built through newInstance or getArguments() is null there.
     */
    private String status;
    /**
     * 1-based page to request next, shared by refresh, load-more and the failure paths.
     */
    int pageNum = 1;
    /**
     * Rows per request, and also the size below which updateRecyclerView offers no further page.
     */
    int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;


    public static OrderListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        status = getArguments().getString("type");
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
        // adapter is set only in initViews, so this reload runs only once the list exists. Each
        // return to the foreground fetches the list fresh from page 1.
        if (adapter != null) {
            pageNum = 1;
            getOrderList();
        }
    }

    @Override
    protected void initViews(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new GoodOrderAdapter(R.layout.adapter_good_order, new ArrayList());
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(R.layout.layout_empty_order);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The order id reaches the detail screen as a string extra under "orderId".
                intent.putExtra("orderId", "" + ((OrderListBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.ListBean order = (OrderListBean.ListBean) adapter.getData().get(position);
                // The action depends on the order's status, not on which child view was tapped.
                // Statuses other than 1, 2 and 5 do nothing.
                switch (order.getOrderStatus()) {
                    // 取消订单
                    case 1:
                        cancelOrder("" + order.getId());
                        break;
                    // 查看物流
                    case 2:
                        // The tracking page receives the order id, carrier code, tracking number,
                        // member phone and stored token as query parameters.
                        WebviewActivity.actionStart(getActivity(), "物流信息", UrlContainer.POST_INFO_WEB_URL + "?orderCode="
                                + order.getId() + "&shipperCode=" + order.getDeliveryCode() + "&logisticCode="+ order.getDeliverySn() +
                                "&phone=" + order.getMemberPhone() + "&Authorization=" + SPUtils.getToken(), false);
                        break;
                    // 打开商品详情
                    case 5:
                        GoodDetailActivity.actionStart(getActivity(), order.getProductId());
                        break;
                    default:

                        break;

                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, and getOrderList takes it back down
                // if that page fails.
                pageNum++;
                getOrderList();
            }
        }, rvList);
        rvList.setAdapter(adapter);
        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getOrderList();
            }
        });
    }

    private void cancelOrder(String id) {
        MyDialog.getInstance(getActivity(), "确定删除此订单吗？", "", "确定", "取消",true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteDataSource.getInstance().cancelOrder(id, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        // The server's message is shown whatever the result, and only a successful
                        // cancel reloads from page 1.
                        ToastUtils.showToast(entity.getMessage());
                        if (entity.isResultOk()) {
                            pageNum = 1;
                            getOrderList();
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


    @Override
    protected void requestData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void getOrderList() {
        // Page number and size are sent as strings, together with the status read in onAttach.
        RemoteDataSource.getInstance().getOrderList(pageNum + "", pageSize + "", status, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // A response can arrive after the bound views are gone, and with rvList null the
                // callback does nothing.
                if (rvList == null) {
                    return;
                }
                spRefresh.setRefreshing(false);
                // Only code 200 is read as data; other codes stop the refresh spinner and fail a
                // load-more page.
                if (entity.getCode() == 200) {
                    OrderListBean orderListBean = new Gson().fromJson(entity.getData(), OrderListBean.class);
                    updateRecyclerView(orderListBean.getList());
                } else {
                    // A page that did not arrive is asked for again on the footer's retry.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (rvList == null) {
                    return;
                }
                spRefresh.setRefreshing(false);
                ToastUtils.showToast(toastMessage);
                // This is the same rollback as the non-200 case. A failed page 3 sets pageNum back
                // to 2, and the footer's retry asks for 3 again; a failed page 1 only stops the
                // spinner and shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 刷新订单列表
     */
    private void updateRecyclerView(List data) {
        adapter.loadMoreComplete();
        // Page 1 replaces every row, so a refresh does not keep stale ones. An empty page 1 leaves
        // the adapter empty, and its empty view shows.
        if (pageNum == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        if (data.size() != 0) {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
        // A short page ends paging. With pageSize 20, a page of 7 rows turns load-more off and a
        // full page of 20 keeps it on, so a last page of exactly 20 leads to one more request that
        // returns 0 rows and then turns it off.
        if (data.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

}
