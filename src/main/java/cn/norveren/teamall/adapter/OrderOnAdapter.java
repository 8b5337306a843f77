/*
 * Binds an open order listing with the user, the trade and paid amounts, an avatar and a
 * take-order button. Whether the advertise type matches DataType.TYPE_BUY decides the button text
 * and whether the payment-method row and its icons are visible.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.OrderBean;
import cn.norveren.teamall.common.DataType;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderOnAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    public OrderOnAdapter(int layoutResId, @Nullable List<OrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        // The advertise type is turned into a string before it is compared with DataType.TYPE_BUY.
        boolean isBuy = DataType.TYPE_BUY.equals(item.getAdvertiseType() + "");
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_order_account, "交易金额  " + item.getAccount());
        helper.setText(R.id.tv_order_account_real, "实付金额 " + item.getRealAccount() + "RMB");
        ImageUtils.loadAvatar(item.getRes3(), mContext, helper.getView(R.id.iv_user_avatar));
        // In this library, setGone(id, true) makes the view visible and setGone(id, false) sets it
        // to GONE. So the payment row shows only for buy listings.
        helper.setGone(R.id.ll_pay, isBuy);
        // Registering the button as a child click target routes its taps to the adapter's
        // item-child-click listener rather than to the whole row.
        helper.addOnClickListener(R.id.tv_take_order);
        if (isBuy) {
            helper.setText(R.id.tv_take_order, "卖了它");
            helper.setGone(R.id.ll_pay, true);
            // Each payment icon shows only when its matching field is non-empty. The alipay icon
            // follows getAlipayAccount, the bank icon follows getOrderNo, and the wechat icon
            // follows getRemark.
            helper.setGone(R.id.iv_pay_alipay, !TextUtils.isEmpty(item.getAlipayAccount()));
            helper.setGone(R.id.iv_pay_bank, !TextUtils.isEmpty(item.getOrderNo()));
            helper.setGone(R.id.iv_pay_wechat, !TextUtils.isEmpty(item.getRemark()));
        } else {
            helper.setText(R.id.tv_take_order, "买了它");
            helper.setGone(R.id.ll_pay, false);
        }
    }
}
