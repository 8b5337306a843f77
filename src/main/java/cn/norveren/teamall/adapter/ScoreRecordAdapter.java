/*
 * Binds a points history row with the record type, a signed change amount, the points balance
 * after the change and the time.
 */
package cn.norveren.teamall.adapter;

import androidx.annotation.Nullable;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.ScoreRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreRecordAdapter extends BaseQuickAdapter<ScoreRecordBean.ListBean, BaseViewHolder> {
    public ScoreRecordAdapter(int layoutResId, @Nullable List<ScoreRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRecordBean.ListBean item) {
        helper.setText(R.id.tv_record_type,item.getRes1());
        // Only a res2 value equal to "0" produces a minus sign, and anything else, including null,
        // produces a plus. For example, res2 "0" with 20 real points displays "-20".
        String preText = "0".equals(item.getRes2())?"-":"+";
        helper.setText(R.id.tv_count,preText+item.getRealPoints());
        helper.setText(R.id.rv_current_account,item.getNowPoints()+"");
        helper.setText(R.id.tv_time,item.getCreateTime());
    }
}
