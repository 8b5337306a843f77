/*
 * Shows FinancialOrderBean.ListBean orders with alternating row colours, yield as a percentage,
 * lock days, amounts, expected and real income, a re-formatted revenue time and a status taken
 * from the order state.
 */
package cn.norveren.teamall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FinancialOrderBean;
import cn.norveren.teamall.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialOrderAdapter extends BaseQuickAdapter<FinancialOrderBean.ListBean, BaseViewHolder> {

    public FinancialOrderAdapter(int layoutResId, @Nullable List<FinancialOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialOrderBean.ListBean item) {
        // Uses the holder's adapter position, so position 0 is grey #E5E5E5 and position 1 white;
        // both branches set a colour because rows are recycled.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#E5E5E5"));
        } else {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#FFFFFF"));
        }

        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_order_no, item.getOrderNo() + "");
        helper.setText(R.id.tv_yield_value, item.getYield() + "%");
        helper.setText(R.id.tv_lock_time, item.getFrozenDays() + "天");
        helper.setText(R.id.tv_lock_num, item.getCoinNum() + "");
        helper.setText(R.id.tv_expect_income, item.getExpectIncome() + "");
        helper.setText(R.id.tv_real_income, item.getRealIncome() + "");
        // The plan revenue time string is parsed to milliseconds with DateUtils.FORMAT_SECOND,
        // then formatted again with DateUtils.FORMAT_HOUR.
        helper.setText(R.id.tv_plan_revenue_time, DateUtils.getFormatTime(DateUtils.FORMAT_HOUR, DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, item.getPlanRevenueTime())));
        // Only orderState 1 reads 已完成 (completed); any other value shows 锁仓中 (locked).
        helper.setText(R.id.tv_status, item.getOrderState() == 1 ? "已完成" : "锁仓中");

    }
}
