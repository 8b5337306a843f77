/*
 * Renders one order per row: product picture, order number, a status label looked up from the
 * status code, product name, price, spec, quantity, paid total and an action button. The button is
 * a child-click target, so taps reach whatever child click listener is set on the adapter, which
 * can tell the orders apart by position.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.OrderListBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodOrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    public GoodOrderAdapter(int layoutResId, @Nullable List<OrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getProductPic())) {
            ImageUtils.loadImageRadius(item.getProductPic(), mContext, helper.getView(R.id.iv_good_pic), 5, R.drawable.tea_shop);
        }
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getId());
        int status = item.getOrderStatus();
        // The status code is used directly as a 0-based index, e.g. 0 shows "待付款", 2 shows "已发货"
        // and 8 shows "退款中".
        String[] statusTexts = new String[]{"待付款", "待发货", "已发货", "待评价", "已完成", "已取消", "交易关闭", "退货中", "退款中"};
        // A code outside 0 to 8 throws ArrayIndexOutOfBoundsException, which is swallowed, so the
        // status view keeps its layout or recycled text.
        try {
            helper.setText(R.id.tv_order_status, statusTexts[status]);

        } catch (Exception e) {
        }
        helper.setText(R.id.tv_good_title, item.getProductName());
        // Price and paid amount get a "TEA" suffix with no space, so 50 becomes "50TEA".
        helper.setText(R.id.tv_price, item.getProductPrice() + "TEA");
        helper.setText(R.id.tv_spec, "规格：" + item.getProductSkuName());
        helper.setText(R.id.tv_count, "×" + item.getProductQuantity());
        helper.setText(R.id.tv_total_price, item.getPayAmount() + "TEA");
        // The button's child click is registered for every status.
        helper.addOnClickListener(R.id.tv_button);
        // Codes 5, 1 and 2 have their own button label; any other code shows the layout's
        // "查看详情", also on a row recycled from one of those three.
        switch (status) {
            case 5:
                helper.setText(R.id.tv_button, "再次兑换");

                break;
            case 1:
                helper.setText(R.id.tv_button, "取消订单");

                break;
            case 2:
                helper.setText(R.id.tv_button, "查看物流");

                break;

            default:
                helper.setText(R.id.tv_button, "查看详情");
                break;
        }

    }

}
