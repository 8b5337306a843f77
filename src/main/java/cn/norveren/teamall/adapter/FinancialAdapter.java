/*
 * Lists FinancialBean.ListBean products with name, lock terms, yield, locked amount and a number
 * field.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FinancialBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialAdapter extends BaseQuickAdapter<FinancialBean.ListBean, BaseViewHolder> {

    public FinancialAdapter(int layoutResId, @Nullable List<FinancialBean.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        // Lock days and minimum coin count form one line; deadline 30 and coinMinnum 100 give
        // "锁仓30天 / 100个起".
        helper.setText(R.id.tv_description, "锁仓" + item.getDeadline() + "天 / " + item.getCoinMinnum() + "个起");
        // Numbers are appended to "" so they reach setText as text.
        helper.setText(R.id.tv_yield_value, item.getYield() + "");
        helper.setText(R.id.tv_locked, item.getLocked() + "");
        helper.setText(R.id.tv_number, item.getNumber() + "");

    }
}
