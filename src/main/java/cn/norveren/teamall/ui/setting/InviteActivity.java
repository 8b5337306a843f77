/*
 * An invite screen that only supplies its layout, activity_invite; initViews sets nothing up.
 */
package cn.norveren.teamall.ui.setting;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

/**
 * 设置-邀请
 */

public class InviteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {

    }
}
