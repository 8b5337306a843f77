/*
 * Lists AssetBean balances with a coin label and icon, and can mask every balance at once. setHide
 * stores the flag and redraws all rows, and convert reads the flag on each bind to choose between
 * the real figures and asterisks.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AssetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssetAdapter extends BaseQuickAdapter<AssetBean, BaseViewHolder> {

    boolean hide = false;

    public AssetAdapter(int layoutResId, @Nullable List<AssetBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AssetBean item) {
		String coinId = item.getCoinId();
		// Only the label is renamed; the icon lookup below still uses the raw coin id.
		if ("WPOINTS".equals(coinId)) {
			coinId = "钱包积分";
		}
        helper.setText(R.id.tv_coin_name, coinId);
        helper.setText(R.id.tv_balance, hide ? "********" : item.getBalance());
        helper.setText(R.id.tv_balance_frozen, hide ? "********" : item.getFrozenBalance());

        helper.setImageDrawable(R.id.iv_asset_icon, mContext.getDrawable(getDrawable(item.getCoinId())));
    }

    /**
     * Maps a coin id to its icon; any id not listed, such as "WPOINTS", falls back to
     * icon_coin_tea.
     */
    private int getDrawable(String coinName) {
        int drawable = R.drawable.icon_coin_tea;
        switch (coinName) {
            case "USDT":
                drawable = R.drawable.icon_coin_usdt;
                break;
            case "ETH":
                drawable = R.drawable.icon_coin_eth;
                break;
            case "TEA":
                drawable = R.drawable.icon_coin_tea;
                break;
        }
        return drawable;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
        notifyDataSetChanged();
    }

}
