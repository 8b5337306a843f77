/*
 * Binds one locked-coin order per row: creation time, item name, order number, yield, lock days,
 * coin amount, expected and real income, planned revenue time and a two-state status. Rows
 * alternate background colors by adapter position, and both colors are set explicitly so recycled
 * rows never keep the wrong shade.
 */
package cn.norveren.teamall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderLoanAdapter extends BaseQuickAdapter<LoanBean.ListBean, BaseViewHolder> {
    public OrderLoanAdapter(int layoutResId, @Nullable List<LoanBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.ListBean item) {
        // Even positions get gray and odd positions get white. For example, positions 0, 1 and 2
        // come out gray, white, gray.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#E5E5E5"));
        } else {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_order_no, item.getOrderNo()+"");
        helper.setText(R.id.tv_yield_value, item.getYield() + "%");

        helper.setText(R.id.tv_lock_time, item.getFrozenDays() + "天");
        helper.setText(R.id.tv_lock_num, item.getCoinNum() + "");
        helper.setText(R.id.tv_expect_income, item.getExpectIncome() + "");
        helper.setText(R.id.tv_real_income, item.getRealIncome() + "");

        // The planned revenue time string is parsed with DateUtils.FORMAT_SECOND into milliseconds
        // and then formatted again with DateUtils.FORMAT_HOUR. The raw value therefore has to
        // match the seconds pattern for the conversion to work.
        helper.setText(R.id.tv_plan_revenue_time, DateUtils.getFormatTime(DateUtils.FORMAT_HOUR, DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND, item.getPlanRevenueTime())));

       // An order state of 1 shows the completed label, and any other value shows the locked
       // label.
       helper.setText(R.id.tv_status,item.getOrderState()==1?"已完成":"锁仓中");
    }
}
