/*
 * Lists recharge records with station type, amount in yuan, time and status, mapping numeric
 * strings in each record to fixed labels.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.RechargeOilBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OilRechargeAdapter extends BaseQuickAdapter<RechargeOilBean.ListBean, BaseViewHolder> {
    public OilRechargeAdapter(int layoutResId, @Nullable List<RechargeOilBean.ListBean> data) {
        super(layoutResId, data);
    }

    String[] orderStates = new String[]{"充值中", "充值成功", "充值失败"};
    String[] oilTypes = new String[]{"中石化", "中石油"};

    @Override
    protected void convert(BaseViewHolder helper, RechargeOilBean.ListBean item) {
        // remark is 1-based: "1" gives 中石化 and "2" gives 中石油.
        helper.setText(R.id.tv_recharge_type, oilTypes[Integer.parseInt(item.getRemark()) - 1]);
        helper.setText(R.id.tv_recharge_amount, item.getAmount() + "元");
        helper.setText(R.id.tv_recharge_time, item.getCreateTime());
        // orderState is 0-based: "0" gives 充值中, "1" gives 充值成功 and "2" gives 充值失败.
        helper.setText(R.id.tv_recharge_status, orderStates[Integer.parseInt(item.getOrderState())]);

    }
}
