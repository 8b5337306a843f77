/*
 * Shows the current user's avatar, nickname, phone and invite code on a titled screen, reading
 * them once from MyApp when the views are set up.
 */
package cn.norveren.teamall.ui.user;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ImageUtils;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 个人信息: the signed-in member as last loaded.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Fields stay package-visible because UserInfoActivity_ViewBinding assigns them directly by
     * id.
     */
    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "个人信息");
        // getUserBean() must not return null here because its getters are called without a check;
        // the values are read only in initViews.
        UserBean user = MyApp.getUserBean();
        ImageUtils.loadAvatar(user.getIcon(), this, iv_avatar);
        tv_nickname.setText(user.getNickname());
        tv_phone.setText(user.getPhone());
        tv_invite_code.setText(user.getInviterCode());
    }
}
