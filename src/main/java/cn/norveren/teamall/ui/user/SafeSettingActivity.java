/*
 * Security settings screen with rows for login password, payment password, Google code, identity
 * verification and mall account binding; each row opens another screen or a dialog. Mall status is
 * read from MyApp's user bean in initViews and again after a successful bind, once getUserData has
 * stored a refreshed user. On each onResume the screen refreshes credit through AppUtils and asks
 * the server whether a Google code is bound, which sets both the label and the bindGoogle flag
 * that the Google row reads. authStatus, set by setUserData, picks both the verification label and
 * what the identity row does.
 */
package cn.norveren.teamall.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.AuthMemberBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.ui.credit.CreditActivity;
import cn.norveren.teamall.ui.setting.ModifyPassLoginActivity;
import cn.norveren.teamall.ui.setting.ModifyPassPayActivity;
import cn.norveren.teamall.ui.user.google.BindGoogleDownload0Activity;
import cn.norveren.teamall.ui.user.google.GoogleCodeStatusActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.widget.MyDialog;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 安全设置
 */
public class SafeSettingActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.tv_mall_status)
    TextView tv_mall_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_google_status)
    TextView tv_google_status;

    /**
     * Verification state. It stays 0 until setUserData supplies another value.
     */
    int authStatus = 0;
    /**
     * Labels indexed by authStatus: 0 not verified, 1 under review, 2 verified, 3 review failed.
     * startCredit uses the same numbering.
     */
    String[] authStatusText = new String[]{"未认证", "认证审核中", "已认证", "审核失败"};
    private AuthMemberBean authMemberBean;

    @OnClick({R.id.ll_pass_login})
    public void onPassLoginClick() {
        ModifyPassLoginActivity.actionStart(this);
    }


    @OnClick({R.id.ll_pass_pay})
    public void onPassPayClick() {
        ModifyPassPayActivity.actionStart(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, getResources().getString(R.string.safe_setting));
        setMallStatus();
    }

    private void setMallStatus() {
        String mallId = MyApp.getUserBean().getMallId();
        // An empty or null mall id counts as not bound (未绑定); anything else counts as bound (已绑定).
        if (TextUtils.isEmpty(mallId)) {
            tv_mall_status.setText("未绑定");
        } else {
            tv_mall_status.setText("已绑定");
        }
    }

    @Override
    protected void obtainData() {

    }

    public void setUserData(AuthMemberBean authMemberBean) {
        this.authMemberBean = authMemberBean;
        // A null bean is treated as unverified, so authStatus becomes 0 and the label shows 未认证.
        // Otherwise the bean's status indexes authStatusText directly.
        if (authMemberBean == null) {
            authStatus = 0;
        } else {
            authStatus = authMemberBean.getAuthStatus();
        }
        tv_name.setText(authStatusText[authStatus]);
    }

    @Override
    protected void requestData() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the statuses catch up after the user comes back
        // from other screens.
        AppUtils.refreshCreditIfNeed(this);
        getIfBindGoogle();
    }

    /**
     * Starts false, so until the first successful reply a tap on the Google row opens the binding
     * flow.
     */
    boolean bindGoogle = false;
    private void getIfBindGoogle() {
        RemoteDataSource.getInstance().ifBindGoogleCode(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if(entity.isResultOk()) {
                    // The reply data is searched for the text "true". A payload of "true" gives
                    // 已绑定 and sets bindGoogle to true, while a failed result leaves both the label
                    // and the flag as they were.
                    tv_google_status.setText(entity.getData().contains("true") ? "已绑定" : "未绑定");
                    bindGoogle = entity.getData().contains("true");
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }
    @OnClick({R.id.ll_google_code})
    public void clickGoogleCode() {
        // A bound account goes to the status screen, and any other account goes to the first
        // binding step.
        if(bindGoogle) startActivity(new Intent(SafeSettingActivity.this, GoogleCodeStatusActivity.class));
        else startActivity(new Intent(SafeSettingActivity.this, BindGoogleDownload0Activity.class));
    }

    @OnClick(R.id.ll_idcard)
    public void startCredit() {
        // Status 0 starts verification in CreditActivity. Status 3 opens CreditActivity with the
        // stored AuthMemberBean as the "authMemberBean" extra. Statuses 1 and 2 only show a toast,
        // and any other value does nothing.
        switch (authStatus) {
            case 0:
                startActivity(new Intent(this, CreditActivity.class));
                break;
            case 1:
                ToastUtils.showToast("认证审核中");
                break;
            case 2:
                ToastUtils.showToast("已认证");
                break;
            case 3:
                Intent intent = new Intent(this, CreditActivity.class);
                intent.putExtra("authMemberBean", authMemberBean);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.ll_bind_mall})
    public void bindMall() {
        // Only an unbound account gets the confirm dialog; when a mall id already exists, the tap
        // does nothing.
        if (TextUtils.isEmpty(MyApp.getUserBean().getMallId())) {
            MyDialog.getInstance(this, "绑定商城账号", "是否绑定商城账号？", "绑定", "取消", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoteDataSource.getInstance().bindMall(new DataCallback<BaseHttpBean>() {
                        @Override
                        public void onDataLoaded(BaseHttpBean entity) {
                            // Code 200 marks success here, and the user is then reloaded so
                            // setMallStatus sees the new mall id. The server message is shown
                            // either way.
                            if (entity.getCode() == 200) {
                                getUserData();
                            }
                            ToastUtils.showToast(entity.getMessage());
                        }

                        @Override
                        public void onDataNotAvailable(String toastMessage) {
                            ToastUtils.showToast(toastMessage);
                        }
                    });
                }
            });
        }
    }


    public void getUserData() {
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean data) {
                if (data.getCode() == 200) {
                    Gson gson = new Gson();
                    UserBean user = gson.fromJson(data.getData(), UserBean.class);
                    // Replaces the cached user that setMallStatus and bindMall read from.
                    MyApp.setUser(user);
                    //更新界面
                    setMallStatus();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }
}
