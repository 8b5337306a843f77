/*
 * Renders investment items with name, yield, remaining count, term in days, a progress bar and a
 * buy button whose label and background depend on the clock and the remaining count. The bar's max
 * is the item sum and its progress is sum minus remaining, so sum 1000 with 300 left fills 700.
 * The button is a child-click target in every state, so taps on ended items reach the listener
 * too.
 */
package cn.norveren.teamall.adapter;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.LoanBean;
import cn.norveren.teamall.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LoanAdapter extends BaseQuickAdapter<LoanBean.ListBean, BaseViewHolder> {
    public LoanAdapter(int layoutResId, @Nullable List<LoanBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_yield_value, item.getYield() + "");
        helper.setText(R.id.tv_number, item.getOddNum() + "");
        helper.setText(R.id.tv_days_count, item.getDeadline() + "天");

        ((ProgressBar) helper.getView(R.id.ll_line)).setMax((int) item.getSum());
        ((ProgressBar) helper.getView(R.id.ll_line)).setProgress((int) (item.getSum() - item.getOddNum()));

        // Checks run in order: past end time wins, then nothing left, then before start time; only
        // an item passing all three gets "立即购买" and the blue background. Times are parsed with
        // DateUtils.FORMAT_SECOND and compared to the device clock in milliseconds.
        if (System.currentTimeMillis() > DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND,item.getEndTime())){
            helper.setText(R.id.tv_buy,"已结束");
            helper.getView(R.id.tv_buy).setBackgroundResource(R.drawable.button_gray_back_20);
        } else {
            if (item.getOddNum() <= 0) {
                helper.setText(R.id.tv_buy,"已结束");
                helper.getView(R.id.tv_buy).setBackgroundResource(R.drawable.button_gray_back_20);
            } else {
                if (System.currentTimeMillis() < DateUtils.getTimeMillis(DateUtils.FORMAT_SECOND,item.getStartTime())) {
                    helper.setText(R.id.tv_buy,"预热中");
                    helper.getView(R.id.tv_buy).setBackgroundResource(R.drawable.button_gray_back_20);
                } else {
                    helper.setText(R.id.tv_buy,"立即购买");
                    helper.getView(R.id.tv_buy).setBackgroundResource(R.drawable.button_blue_back_20);
                }
            }
        }
        helper.addOnClickListener(R.id.tv_buy);
    }
}
