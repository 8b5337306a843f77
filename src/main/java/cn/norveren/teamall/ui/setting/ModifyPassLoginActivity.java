/*
 * Lets a signed-in user change their login password. Tapping the save button runs onNextClick,
 * which rejects incomplete fields or a mismatched confirmation with a toast. It then calls
 * modifyPassword, which sends the old password, the new one and the phone of the user held by
 * MyApp as JSON through RemoteDataSource.changePassword. The server's message is shown as a toast,
 * and the screen closes only when the result is OK.
 */
package cn.norveren.teamall.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.ModifyPassJsonBean;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class ModifyPassLoginActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.et_pass_new)
    EditText et_pass_new;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass_new_confirm)
    EditText et_pass_new_confirm;

    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_pass_new)
    TextView tv_pass_new;
    @BindView(R.id.tv_pass_new_confirm)
    TextView tv_pass_new_confirm;

    @OnClick(R.id.tv_next)
    public void onNextClick() {

        String oldPass = et_pass.getText().toString();
        String pass = et_pass_new.getText().toString();
        String passConfirm = et_pass_new_confirm.getText().toString();

        if (StringUtils.isEmpty(oldPass, pass, passConfirm)) {
            ToastUtils.showToast("填写信息不完整");
            return;
        }
        // The comparison uses equals, so it is exact: "abc" and "abc " count as different, and a
        // trailing space fails the check.
        if (!pass.equals(passConfirm)) {
            ToastUtils.showToast("两个新密码不一致");
            return;
        }

        modifyPassword();
    }

    private void modifyPassword() {

        // The fields are read again here rather than passed in, so modifyPassword uses whatever
        // the EditTexts hold at the moment it runs.
        String oldPassword = et_pass.getText().toString();
        String newPassword = et_pass_new.getText().toString();
        String newPasswordConfirm = et_pass_new_confirm.getText().toString();

        if (!StringUtils.isEmpty(oldPassword, oldPassword, oldPassword)) {
            if (newPassword.equals(newPasswordConfirm)) {

                // The bean takes the new password before the old one. The phone comes from the
                // user cached in MyApp, so this screen relies on MyApp already holding a user.
                ModifyPassJsonBean bean = new ModifyPassJsonBean(newPassword, oldPassword, MyApp.getUserBean().getPhone(), "0");
                String jsonBuild = StringUtils.buildJson(bean);
                // The callback runs when the request returns. On an OK result, finish() closes the
                // screen; on any other result the screen stays open so the user can correct the
                // input.
                RemoteDataSource.getInstance().changePassword(jsonBuild, new DataCallback<BaseHttpBean>() {
                    @Override
                    public void onDataLoaded(BaseHttpBean entity) {
                        ToastUtils.showToast(entity.getMessage());
                        if (entity.isResultOk()) {
                            finish();
                        }

                    }

                    @Override
                    public void onDataNotAvailable(String toastMessage) {
                        ToastUtils.showToast(toastMessage);

                    }
                });
            } else {
                ToastUtils.showToast(getResources().getString(R.string.password_confirm_fail));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.input_un_complete));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pass_login;
    }


    @Override
    protected void initViews() {
        // ImmersionBar adjusts llTitle for the status bar so the title bar is not drawn underneath
        // it.
        ImmersionBar.setTitleBar(this, llTitle);
        // tv_next is the save button in the title bar; it is made visible and relabelled here.
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");
        setTitle(llTitle, "登录密码");
    }

    /**
     * No extras are needed to start this screen, because the phone is taken from MyApp.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ModifyPassLoginActivity.class);
        activity.startActivity(intent);

    }


}
