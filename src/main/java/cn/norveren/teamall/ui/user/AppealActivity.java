/*
 * Collects complaint or suggestion text for an order. The order id arrives as the "orderId" extra,
 * which actionStart puts and obtainData reads back into orderId. Submitting checks only that the
 * text is not empty, then shows a success toast and finishes the screen.
 */
package cn.norveren.teamall.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class AppealActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.et_appeal)
    EditText et_appeal;
    private String orderId;


    @OnClick({R.id.tv_commit})
    public void onCommitClick() {
        // An empty field keeps the screen open with a toast. Any non-empty text counts as filled,
        // even text made only of spaces.
        if (TextUtils.isEmpty(et_appeal.getText().toString())) {
            ToastUtils.showToast("不能为空");
        } else {
            ToastUtils.showToast("提交成功");
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "投诉建议");
    }


    public static void actionStart(Activity activity, String orderId) {
        Intent intent = new Intent(activity, AppealActivity.class);
        // The extra key must match the one obtainData reads.
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void obtainData() {
        super.obtainData();
        // orderId stays null when the activity is started without the extra.
        orderId = getIntent().getStringExtra("orderId");
    }

}
