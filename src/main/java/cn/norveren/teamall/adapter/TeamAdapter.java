/*
 * Binds one team member per row from the TeamBean's nested user: alias name, UID, phone and join
 * time, a level label with its own colour, and balance and points read from the member's account
 * list.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.TeamBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter <TeamBean, BaseViewHolder>{


    public TeamAdapter(int layoutResId, @Nullable List<TeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        helper.setText(R.id.tv_user_name,item.getUser().getAliasName());
        helper.setText(R.id.tv_user_id,"UID:"+item.getUser().getId());
        helper.setText(R.id.tv_phone,"电话  "+item.getUser().getMobile());
        helper.setText(R.id.tv_time,item.getUser().getCreateTime());
        // Levels "0", "1" and "2" map to trial, regular and VIP labels, each with its own colour.
        // Any other value leaves the label's text and colour as they already are on the view.
        switch (item.getUser().getUserLevel()) {
            case "0":
                helper.setText(R.id.tv_user_level, "体验会员");
                helper.setTextColor(R.id.tv_user_level, mContext.getResources().getColor(R.color.primaryTextColor));
                break;
            case "1":
                helper.setText(R.id.tv_user_level, "普通会员");
                helper.setTextColor(R.id.tv_user_level, mContext.getResources().getColor(R.color.primaryBlue));
                break;
            case "2":
                helper.setText(R.id.tv_user_level, "VIP会员");
                helper.setTextColor(R.id.tv_user_level, mContext.getResources().getColor(R.color.primaryYellow));
                break;
        }
        // Every account is scanned. Category "0" fills the balance and "1" fills the points, so if
        // two accounts share a category the later one wins, and a missing category leaves that
        // text unchanged.
        for (int i = 0; i < item.getAccount().size(); i++) {
            TeamBean.AccountBean accountBean = item.getAccount().get(i);

            if ("0".equals(accountBean.getAccountCate())) {
                helper.setText(R.id.tv_balance, "余额  " + accountBean.getBalance());
            } else if ("1".equals(accountBean.getAccountCate())) {
                helper.setText(R.id.tv_score, "积分  " + accountBean.getBalance());
            }
        }


    }
}
