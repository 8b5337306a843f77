/*
 * Binds each order row with the user name, the trade and paid amounts, a status label and an
 * avatar. The order status arrives as a string and is parsed into an index into the label array.
 * The same raw string also picks the color of the label.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.OrderBean;
import cn.norveren.teamall.common.DataType;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Labels are indexed by the numeric order status, so the status must be a decimal string from
     * 0 to 6. For example, status "2" selects the third label, and any other value makes the
     * lookup below throw.
     */
    String[] orderStatusText = new String[]{"已创建", "已下单", "已付款", "取消订单", "删除订单", "申诉中", "已完成"};

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {

        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_order_account, "交易金额  " + item.getAccount());
        helper.setText(R.id.tv_order_account_real, "实付金额 " + item.getRealAccount() + "RMB");
        String status = item.getStatus();
        String statusTxt = orderStatusText[Integer.parseInt(status)];
        helper.setText(R.id.tv_order_status,statusTxt);
        // Only a status equal to DataType.ORDER_STATUS_PAYED2 is drawn in primaryBlue, and every
        // other status uses primaryTextColor. Setting a color in both cases also clears the color
        // left by a previous item on a recycled row.
        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(DataType.ORDER_STATUS_PAYED2.equals(status) ?R.color.primaryBlue: R.color.primaryTextColor));
        ImageUtils.loadImageRadius(item.getRes3(), mContext, helper.getView(R.id.iv_user_avatar), 50, R.drawable.icon_avatar);
    }
}
