/*
 * Shows one order's detail, fetched by the orderId extra, together with a one-line logistics
 * summary. requestData loads the order, and setDetailData fills the views and picks the action
 * buttons from the order status. getPostInfo then uses the same order's delivery fields to fetch
 * tracking. Cancelling or confirming receipt asks for confirmation, calls the server and closes
 * the screen on success. Another view opens a web page with the full tracking details.
 */
package cn.norveren.teamall.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.OrderDetailData;
import cn.norveren.teamall.bean.PostInfoBean;
import cn.norveren.teamall.common.UrlContainer;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_good_title)
    TextView tv_good_title;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.iv_good_pic)
    ImageView iv_good_pic;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.tv_confirm_received)
    TextView tv_confirm_received;
    @BindView(R.id.tv_order_time_post)
    TextView tv_order_time_post;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_see_post)
    TextView tv_see_post;
    /**
     * Read from the "orderId" extra in obtainData and used only as the key for the detail request.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_good;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this,ll_title);
        setTitle(ll_title,"订单详情");
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void requestData() {
        super.requestData();
        //获取详情
        RemoteDataSource.getInstance().getOrderDetail(orderId, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Tracking is requested only after the detail succeeds, because it needs the
                // delivery code, delivery number and member phone from the loaded order.
                if(entity.isResultOk()){
                    OrderDetailData orderDetailData = new Gson().fromJson(entity.getData(), OrderDetailData.class);
                    setDetailData(orderDetailData);
                    getPostInfo(orderDetailData.getOrder());
                }else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void getPostInfo(OrderDetailData.OrderBean order) {
        //获取物流信息
        RemoteDataSource.getInstance().getOrderPostInfo(order.getId(),order.getDeliveryCode(),order.getDeliverySn(),order.getMemberPhone(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if(entity.isResultOk()){
                    PostInfoBean postInfoBean = new Gson().fromJson(entity.getData(), PostInfoBean.class);
                    // State "0" means no tracking yet and "3" shows the signed-for message. Any
                    // other state shows the acceptStation of the last element in the traces list.
                    switch (postInfoBean.getState()){
                        case "0":
                            tv_post.setText("暂无物流信息");
                            break;
                        case "3":
                            tv_post.setText("您的订单已签收，感谢您使用Tea商城！");
                            break;
                        default:
                            try {
                                // With an empty traces list the index is -1 and the call throws;
                                // the exception is caught and tv_post keeps whatever text it had.
                                tv_post.setText(postInfoBean.getTraces().get(postInfoBean.getTraces().size()-1).getAcceptStation());
                            }catch (Exception e){

                            }
                            break;
                    }
                }else {
                    // A failed result shows the no-logistics text, while a network failure below
                    // only shows a toast and leaves tv_post unchanged.
                    tv_post.setText("暂无物流信息");
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void setDetailData(OrderDetailData data) {
        tv_name.setText(data.getAddress().getReceiveName());
        tv_phone.setText(data.getAddress().getPhone());
        // Only the detail line of the address is shown here, not province, city or region.
        tv_address.setText(data.getAddress().getDetailAddress());
        tv_count.setText("×"+data.getOrder().getProductQuantity());
        tv_good_title.setText(data.getOrder().getProductName());
        tv_good_price.setText(data.getOrder().getProductPrice()+"TEA");
        tv_spec.setText("规格："+data.getOrder().getProductSkuName());
        ImageUtils.loadImageRadius(data.getOrder().getProductPic(),this,iv_good_pic,5);
        tv_total_price.setText(data.getOrder().getPayAmount()+"TEA");
        tv_order_no.setText(""+data.getOrder().getId());
        tv_order_time.setText(data.getOrder().getCreateTime());
        //发货时间(可无）
        if(!TextUtils.isEmpty(data.getOrder().getDeliveryTime())){
            tv_order_time_post.setText(data.getOrder().getDeliveryTime());
        }
        String[] statusText = new String[]{"待付款", "待发货", "已发货", "待评价", "已完成", "已取消", "交易关闭", "退货中", "退款中"};
        // orderStatus indexes this array directly, so status 2 shows "已发货" and status 5 shows
        // "已取消"; the value must lie in 0 to 8.
        tv_order_status.setText(statusText[data.getOrder().getOrderStatus()]);
        // Only statuses 1, 2 and 4 expose any action; status 5 and every other value hide both the
        // single button and the button row.
        switch (data.getOrder().getOrderStatus()){
            case 1:
                //待发货
                tv_button.setVisibility(View.VISIBLE);
                tv_button.setText("取消订单");
                // For status 1 the single button becomes cancel. A confirm dialog must be accepted
                // before cancelOrder is sent with this order's id.
                tv_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDialog.getInstance(OrderDetailActivity.this, "确定删除此订单吗？", "", "确定", "取消", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RemoteDataSource.getInstance().cancelOrder(data.getOrder().getId(), new DataCallback<BaseHttpBean>() {
                                    @Override
                                    public void onDataLoaded(BaseHttpBean entity) {
                                        ToastUtils.showToast(entity.getMessage());
                                        if(entity.isResultOk()){
                                            // Closing on success means the screen is not left
                                            // showing the status from before the cancel.
                                            finish();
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
                });
                break;
            case 2:
                //已发货
                tv_button.setVisibility(View.GONE);
                // For status 2 the button row is shown with confirm-receipt visible.
                ll_button.setVisibility(View.VISIBLE);
                tv_confirm_received.setVisibility(View.VISIBLE);
                break;
            case 4:
                //已完成
                tv_button.setVisibility(View.GONE);
                // For status 4 the button row stays visible, but confirm-receipt is hidden because
                // the order is already finished.
                ll_button.setVisibility(View.VISIBLE);
                tv_confirm_received.setVisibility(View.GONE);
                break;
            case 5:
                //已取消
                tv_button.setVisibility(View.GONE);
                ll_button.setVisibility(View.GONE);
                break;
            default:
                tv_button.setVisibility(View.GONE);
                ll_button.setVisibility(View.GONE);
                break;
        }
        // The listener is attached for every status, but it can only be tapped when case 2 above
        // has made the view visible.
        tv_confirm_received.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.getInstance(OrderDetailActivity.this, "确定确认收货吗？", "", "确定", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the order id after the dialog is confirmed; the screen closes only
                        // when the server reports success.
                        RemoteDataSource.getInstance().confirmReceiveOrder(data.getOrder().getId(), new DataCallback<BaseHttpBean>() {
                            @Override
                            public void onDataLoaded(BaseHttpBean entity) {
                                ToastUtils.showToast(entity.getMessage());
                                if(entity.isResultOk()){
                                    finish();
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
        });
        //查看物流
        String url = UrlContainer.POST_INFO_WEB_URL+"?orderCode="+data.getOrder().getId()+"&shipperCode="+data.getOrder().getDeliveryCode()
                +"&logisticCode="+data.getOrder().getDeliverySn()+"&phone="+data.getOrder().getMemberPhone()+"&Authorization="+ SPUtils.getToken();
        // The tracking URL built above carries the order id, delivery code, delivery number,
        // member phone and the stored token as query parameters. It is computed once at render
        // time.
        tv_see_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.actionStart(OrderDetailActivity.this,"物流信息",url,false);
            }
        });
    }
}
