/*
 * Shows a simple two-column list in which each ContentValues item supplies the text for one key
 * cell and one value cell.
 */
package cn.norveren.teamall.adapter;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter<ContentValues, BaseViewHolder> {
    public RechargeDetailAdapter(int layoutResId, @Nullable List<ContentValues> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentValues item) {
        // Each item is expected to hold its entries under the keys "key" and "value". A missing
        // key comes back as null from getAsString.
        helper.setText(R.id.tv_key, item.getAsString("key"));
        helper.setText(R.id.tv_value, item.getAsString("value"));
    }
}
