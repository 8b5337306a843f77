/*
 * Lists renewal options and shows for each the balance multiplied by the option's rate, followed
 * by its coin unit. It also tracks a single selected option, which highlights its container.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.RenewTypeBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RenewalTypeAdapter extends BaseQuickAdapter<RenewTypeBean, BaseViewHolder> {
    /**
     * The layout is fixed to adapter_renewal_type. The balance string is kept as given and parsed
     * again each time a row is bound.
     */
    public RenewalTypeAdapter(@Nullable List<RenewTypeBean> data, String balance) {
        super(R.layout.adapter_renewal_type, data);
        this.balance = balance;
    }

    /**
     * The starting value of 0 highlights the first option before the user picks one.
     */
    int selectedPosition = 0;
    String balance;

    @Override
    protected void convert(BaseViewHolder helper, RenewTypeBean item) {
        helper.setText(R.id.tv_duration, item.getRemark());
        // If parsing fails, getShowCount returns an empty string, so the row shows only the coin
        // unit.
        helper.setText(R.id.tv_tea_count, getShowCount(item.getRenewMoney(), balance) + item.getRenewCoinUnit());
        helper.getView(R.id.ll_container).setSelected(selectedPosition == helper.getAdapterPosition());
    }

    /**
     * Parses both strings as doubles and formats their product with
     * StringUtils.getLongFloatStringUp using 2 as the digit argument. For example, a rate of "0.5"
     * and a balance of "100" pass 50.0. Any parse exception, including one from a null string, is
     * swallowed and leaves the result empty.
     */
    private String getShowCount(String renewMoney, String balance) {
        String result = "";
        try {
            double rate = Double.parseDouble(renewMoney);
            double balanceValue = Double.parseDouble(balance);
            result = StringUtils.getLongFloatStringUp(balanceValue * rate, 2);
        } catch (Exception e) {

        }
        return result;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
