/*
 * Binds one invited member per row with an avatar, a phone number and an invitation time.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.SpeedUpInviteBean;
import cn.norveren.teamall.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpeedUpIntiveAdapter extends BaseQuickAdapter<SpeedUpInviteBean.ListBean, BaseViewHolder> {
    public SpeedUpIntiveAdapter(int layoutResId, @Nullable List<SpeedUpInviteBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedUpInviteBean.ListBean item) {
        // The avatar is loaded with the application instance MyApp.instance as its context, not
        // the adapter's mContext.
        ImageUtils.loadAvatar(item.getMemberIcon(),MyApp.instance,helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_phone, item.getMemberPhone());
        helper.setText(R.id.tv_time,item.getCreateTime() );
    }
}
