/*
 * Renders each AddressItemData as an address row with receiver, phone, the joined address and a
 * default marker, and registers the edit icon as a child click target for the hosting screen's
 * child-click listener.
 */
package cn.norveren.teamall.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.AddressItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressItemData, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<AddressItemData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressItemData item) {
        helper.setText(R.id.tv_name, item.getReceiveName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_address, item.getProvince() + " "+item.getCity()+ " "+item.getRegion()+ " "
                + item.getDetailAddress());
        // Only defaultStatus 1 shows the marker; any other value hides it with GONE, so it takes
        // no space.
        helper.getView(R.id.tv_default).setVisibility(item.getDefaultStatus() == 1 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_edit_address);
    }
}
