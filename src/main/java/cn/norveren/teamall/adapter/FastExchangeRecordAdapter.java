/*
 * Displays finished quick-exchange records, each marked 已成交 (completed). The pair title is built
 * from both coin names with WPOINTS shown as 积分, and that title decides whether the frozen-balance
 * line appears.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FastExchangeRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FastExchangeRecordAdapter extends BaseQuickAdapter<FastExchangeRecordBean.ListBean, BaseViewHolder> {

    public FastExchangeRecordAdapter(int layoutResId, @Nullable List<FastExchangeRecordBean.ListBean> data) {
        super(layoutResId, data);
    }
    final String ACCOUNT_SCORE = "WPOINTS" ; 

    @Override
    protected void convert(BaseViewHolder helper, FastExchangeRecordBean.ListBean item) {
        String title = getDisplayText(item.getDealCoinName()) + " / " + getDisplayText(item.getCloseCoinName());
        helper.setText(R.id.tv_exchange_pair,title);
		helper.setText(R.id.tv_status, "已成交");
        // Unlike the pair title, this uses the raw close coin name, so WPOINTS is not relabelled
        // here.
        helper.setText(R.id.tv_price_title, "价格" + item.getCloseCoinName());
        // Swapping the space for a line break puts the date part and the time part on separate
        // lines, given a single space between them.
        helper.setText(R.id.tv_time, item.getCreateTime().replace(" ", "\n"));
		helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_amount, item.getAccount() + "");
        helper.setGone(R.id.tv_amount, item.getAccount() !=  0);
		// Matches only deal WPOINTS with close TEA; both branches set ll_frozen because rows are
		// recycled and would otherwise keep the previous item's visibility.
		if("积分 / TEA".equals(title)) {
			helper.setText(R.id.tv_amount_frozen, "冻结" + item.getFrozenBalance());
			helper.setText(R.id.tv_amount, "" + item.getAccount()); 
            helper.setGone(R.id.ll_frozen, true);
		} else {
            helper.setGone(R.id.ll_frozen, false);
		}
        helper.getView(R.id.ll_container).setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }
	
	private String getDisplayText(String coin) {
		if(ACCOUNT_SCORE.equals(coin)) {
			return "积分";
		}
		return coin;
		
	}
	
}
