/*
 * Fills a coin-pair picker using the fixed layout adapter_fast_exchange_type; each row's
 * background image is chosen from its pair title.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.FastExchangeSettingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 闪兑选择币种
 */
public class FastExchangeTypeAdapter extends BaseQuickAdapter<FastExchangeSettingBean, BaseViewHolder> {


    public FastExchangeTypeAdapter(@Nullable List<FastExchangeSettingBean> data) {
        super(R.layout.adapter_fast_exchange_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastExchangeSettingBean item) {
        String title = getExchangeTitle(item);
        helper.setText(R.id.tv_exchange_pair, title);
		// bg1 is the default; only the exact titles "TEA / USDT" and "USDT / TEA" get bg2 and bg3,
		// so any pair with WPOINTS, titled with 积分, keeps bg1.
		int bg = R.drawable.icon_exchange_bg1; 
		if("TEA / USDT".equals(title)) {
			bg = R.drawable.icon_exchange_bg2;
        } else if("USDT / TEA".equals(title)) {
			bg = R.drawable.icon_exchange_bg3;
        }
		helper.getView(R.id.ll_container).setBackgroundResource(bg);
    }
	private String getDisplayText(String coin) {
		if("WPOINTS".equals(coin)) {
			return "积分";
		}
		return coin;
	}
	
    /**
     * Returns the same label shown in the row, e.g. deal WPOINTS and close USDT give "积分 / USDT".
     */
    public  String getExchangeTitle(FastExchangeSettingBean item){
        return getDisplayText(item.getDealCoinName()) + " / " + getDisplayText(item.getCloseCoinName());
    }
	
}
