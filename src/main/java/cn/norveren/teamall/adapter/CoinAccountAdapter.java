/*
 * Shows one CoinBean per row with name, balance and frozen balance formatted by StringUtils with
 * the argument 4, and registers four action areas as child click targets so the hosting screen's
 * child-click listener learns which action was tapped on which coin. HAPAY rows are altered as the
 * existing comment states.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoinAccountAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder> {


    public CoinAccountAdapter(int layoutResId, @Nullable List<CoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean item) {

        helper.setText(R.id.tv_coin_name, item.getCoinRealName());
        helper.setText(R.id.tv_coin_balance, StringUtils.getLongFloatString(item.getBalance(), 4));
        helper.setText(R.id.tv_coin_frozen, StringUtils.getLongFloatString(item.getFrozenBalance(), 4));

        helper.addOnClickListener(R.id.ll_recharge_coin);
        helper.addOnClickListener(R.id.ll_withdraw_coin);


        helper.addOnClickListener(R.id.ll_recharge_account);
        helper.addOnClickListener(R.id.ll_withdraw_account);

        // HAPAY 隐藏充值账户按钮，并把标题改为众筹
        helper.setGone(R.id.ll_recharge_account, !"HAPAY".equals(item.getCoin()));
        // Every other coin gets the title 提现 (withdraw), so a row reused from a HAPAY item is
        // reset.
        helper.setText(R.id.tv_title, "HAPAY".equals(item.getCoin()) ? "众筹" : "提现");
    }
}
