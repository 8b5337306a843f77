/*
 * Binds each frozen-task entry to a card row, where type "1" marks a locked entry and switches
 * card colour, selection state and which controls appear. Unlocked entries show a renew button
 * styled by state, the renewed total and an expiry date; locked entries show remaining days, an
 * unlock-detail link and a start date. convert sets the texts, then parses amount strings to size
 * an unlock progress bar of at most 192 dp. getTime and getRenewCount supply the date and renewal
 * strings. Taps on the renew button and the unlock-detail link go to the adapter's child-click
 * listener.
 */
package cn.norveren.teamall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.TeaTaskFrozenBean;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zyp.cardview.YcCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeaFrozenTaskAdapter extends BaseQuickAdapter<TeaTaskFrozenBean.ListBean, BaseViewHolder> {

    public TeaFrozenTaskAdapter(@Nullable List<TeaTaskFrozenBean.ListBean> data) {
        super(R.layout.adapter_tea_frozen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaTaskFrozenBean.ListBean item) {
        helper.setText(R.id.tv_frozen_id, item.getName());
        // The same "1" test is repeated in getTime, so the date prefix always matches the locked
        // or unlocked layout chosen here.
        boolean isLock = "1".equals(item.getType());
        YcCardView cardView = helper.getView(R.id.card);
        cardView.setSelected(isLock);
        cardView.setCardBackgroundColor(isLock ? mContext.getResources().getColor(R.color.card_back) :
                mContext.getResources().getColor(R.color.white));
        helper.getView(R.id.tv_frozen_id).setSelected(isLock);
        // setGone shows the view when its argument is true, so the renew button and renewed total
        // appear only for unlocked entries, and the unlock detail and days rows only for locked
        // ones.
        helper.setGone(R.id.tv_renew_button, !isLock);
        helper.setGone(R.id.tv_already_renew, !isLock);
        helper.setGone(R.id.ll_unlock_detail, isLock);
        helper.setGone(R.id.ll_days, isLock);
        helper.setText(R.id.tv_days, "剩余解锁天数：" + item.getLockDay() + "天");
        helper.setText(R.id.tv_tea_count, item.getFrozenBalance() + item.getCoinUnit());
        helper.setText(R.id.tv_time, getTime(item));
        // Both clicks go to the same child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_renew_button);
        helper.addOnClickListener(R.id.ll_unlock_detail);
        helper.setText(R.id.tv_already_renew, getRenewCount(item.getRenewTotal(), item.getRenewCoinUnit()));


        // The reward row is shown only when the reward total is non-empty.
        helper.setGone(R.id.ll_reward, !TextUtils.isEmpty(item.getRewardTotal()));
        helper.setText(R.id.tv_reward, item.getRewardTotal() + item.getRewardCoinName());

        String status = item.getState();
        TextView tv = helper.getView(R.id.tv_renew_button);
        // States other than the three below leave the button's text and background as they already
        // are on the recycled view.
        switch (status) {
            case "active":
                tv.setText("立即续费");
                tv.setBackgroundResource(R.drawable.button_renew_yellow);
                break;
            case "finish":
                tv.setText("已完成");
                tv.setBackgroundResource(R.drawable.button_renew_blue);
                break;
            case "due":
                tv.setText("已过期");
                tv.setBackgroundResource(R.drawable.button_renew_gray);
                break;
        }

        // Any parse failure on the four amount strings skips the rest of this block, leaving the
        // progress text and bar untouched.
        try {
            double balance = Double.parseDouble(item.getUnlockAmountBalance());
            double total = Double.parseDouble(item.getUnlockAmountTotal());
            // Worked numbers: total 500 and balance 200 give 300 of quota used; frozen 100 and
            // frozen balance 40 give 60 TEA already unlocked.
            double unlockAmount = total - balance;
            double amount = Double.parseDouble(item.getFrozenAmount());
            double amountBalance = Double.parseDouble(item.getFrozenBalance());
            double unlockCount = amount - amountBalance;

            helper.setText(R.id.tv_process_bottom, "已解锁" + StringUtils.getLongFloatString(unlockCount, 4)
                    + "TEA,剩余消费额度" + balance + "元");

            // Returning when the total is zero avoids dividing by zero, so the percentage and bar
            // keep their earlier values.
            if (total == 0) {
                return;
            }
            // With 300 used of 500 the ratio is 0.6, so 60 is formatted with 2 passed as the digit
            // count, then "%" is appended.
            helper.setText(R.id.tv_task_process_value, StringUtils.getLongFloatString((unlockAmount / total) * 100, 2) + "%");
            View view = helper.getView(R.id.view_process_front);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // New params are built from the current ones and only their width is replaced below.
            RelativeLayout.LayoutParams process = new RelativeLayout.LayoutParams(layoutParams);
            int max = AppUtils.dp2px(mContext, 192);
            int current = (int) (max * unlockAmount / total);
            // A negative balance makes the used amount larger than the total, so the width is
            // capped at the 192 dp maximum.
            if (current > max) {
                current = max;
            }
            process.width = current;
            view.setLayoutParams(process);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A renewal total of "0" gives an empty label; any other value is joined with the coin unit
     * after the "renewed" prefix.
     */
    private String getRenewCount(String renewTotal, String renewCoinUnit) {
        if ("0".equals(renewTotal)) {
            return "";
        } else {
            return "已续" + renewTotal + renewCoinUnit;
        }
    }

    /**
     * Locked entries use the creation time and others the overdue time. The first 10 characters
     * are read as yyyy-MM-dd and reformatted with Chinese year, month and day markers. An empty
     * value or a parse failure returns "".
     */
    private String getTime(TeaTaskFrozenBean.ListBean item) {
        String time;
        boolean isLock = "1".equals(item.getType());
        if (isLock) {
            time = item.getCreatedAt();
        } else {
            time = item.getOverdueAt();
        }
        if (!TextUtils.isEmpty(time)) {
            String s = time.substring(0, 10);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date parse = simpleDateFormat.parse(s);
                SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                return (isLock ? "锁仓起始时间：" : "有效期至") + yyyymmdd.format(parse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
