/*
 * Binds one ranking entry per row. The rank badge, the avatar border and the hat icon depend on
 * adapter position. Two optional title labels are filled from the member's title records. The row
 * also shows the nickname, the avatar and the total formatted to 4 digits. Every view whose state
 * varies is reset on each bind, because rows are recycled.
 */
package cn.norveren.teamall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.RankListBean;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankListBean.ItemsBean, BaseViewHolder> {
    public RankListAdapter(int layoutResId, @Nullable List<RankListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.ItemsBean item) {
        TextView tv_no = helper.getView(R.id.tv_no);
        // The background is forced to white on every bind so a recycled row starts plain.
        helper.getView(R.id.ll_container).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        QMUIRadiusImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Only the row at adapter position 1 gets a border width of 5 and the hat icon. Every
        // other row gets a width of 0 and a hidden hat, so recycled rows lose them again.
        iv_avatar.setBorderWidth(helper.getAdapterPosition() == 1 ? 5 : 0);
        helper.setGone(R.id.iv_hat, helper.getAdapterPosition() == 1);
        // Positions 1, 2 and 3 clear the text and show drawables icon_1 to icon_3. Any other
        // position shows its number with no background, so position 7 displays "7".
        if (helper.getAdapterPosition() == 1) {
            tv_no.setText("");
            tv_no.setBackground(mContext.getDrawable(R.drawable.icon_1));
        } else if (helper.getAdapterPosition() == 2) {
            tv_no.setText("");
            tv_no.setBackground(mContext.getDrawable(R.drawable.icon_2));
        } else if (helper.getAdapterPosition() == 3) {
            tv_no.setText("");
            tv_no.setBackground(mContext.getDrawable(R.drawable.icon_3));
        } else {
            tv_no.setText(helper.getAdapterPosition() + "");
            tv_no.setBackground(null);
        }
        // Both labels are hidden first and shown again only when a matching record exists. This
        // keeps labels from a previous item off a recycled row.
        ViewGroup ll_top_label = helper.getView(R.id.ll_top_label);
        ll_top_label.setVisibility(View.GONE);
        helper.getView(R.id.tv_label_keeper).setVisibility(View.GONE);
        // The records list must not be null, because size() is called on it directly. Title type 1
        // fills the top label and title type 0 fills the keeper label. When several records share
        // a type, the last one's description wins.
        List<RankListBean.ItemsBean.TaskTitleRecordsBean> records = item.getTaskTitleRecords();
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getTitleType() == 1) {
                    ll_top_label.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_top_label, records.get(i).getDescription());
                }
                if (records.get(i).getTitleType() == 0) {
                    helper.getView(R.id.tv_label_keeper).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_label_keeper, records.get(i).getDescription());
                }
            }
        }

        helper.setText(R.id.tv_nick, item.getMember().getNickname());
        ImageUtils.loadAvatar(item.getMember().getIcon(), mContext, iv_avatar);
        // The total is converted to a double and passed to StringUtils.getLongFloatString with 4
        // as the digit argument.
        helper.setText(R.id.tv_lock_num, StringUtils.getLongFloatString(item.getTotal().doubleValue(), 4));
    }
}
