/*
 * Binds a shorter loan row showing creation time, item name, yield percentage, lock days, coin
 * amount and real income. It uses the same alternating gray and white background scheme, keyed on
 * adapter position parity.
 */
package cn.norveren.teamall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.LoanBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderLoanIncomeAdapter extends BaseQuickAdapter<LoanBean.ListBean, BaseViewHolder> {
    public OrderLoanIncomeAdapter(int layoutResId, @Nullable List<LoanBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.ListBean item) {
        // An even position gets gray and an odd one white. Both branches set a color because a
        // recycled row would otherwise keep its previous background.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#E5E5E5"));
        } else {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_yield_value, item.getYield() + "%");

        helper.setText(R.id.tv_lock_time, item.getFrozenDays() + "天");
        helper.setText(R.id.tv_lock_num, item.getCoinNum() + "");

        helper.setText(R.id.tv_real_income, item.getRealIncome() + "");
    }
}
