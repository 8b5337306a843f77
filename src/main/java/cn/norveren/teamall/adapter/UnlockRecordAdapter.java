/*
 * Fills an unlock detail row with the item's type, its creation time with the "T" separator turned
 * into a space, and its balance formatted with 8 as the digit count.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.UnlockDetailBean;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnlockRecordAdapter extends BaseQuickAdapter<UnlockDetailBean.ItemsBean, BaseViewHolder> {

    public UnlockRecordAdapter(int layoutResId, @Nullable List<UnlockDetailBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnlockDetailBean.ItemsBean item) {
        helper.setText(R.id.tv_record_type, item.getType());
        String time = item.getCreatedAt();
        // An ISO-style value such as "yyyy-MM-ddThh:mm:ss" becomes "yyyy-MM-dd hh:mm:ss". Every
        // "T" is replaced, and empty values or values without one are shown as they are.
        if (!TextUtils.isEmpty(time) && time.contains("T")) {
            time = time.replace("T", " ");
        }
        helper.setText(R.id.tv_record_time, time);
        // doubleValue() turns the balance object into a double before it is formatted with 8
        // passed as the digit count.
        helper.setText(R.id.tv_record_amount, StringUtils.getLongFloatString(item.getBalance().doubleValue(), 8));
    }
}
