/*
 * Builds the user's own page in the main screen: a header with avatar and nickname, a new-message
 * red dot, and rows that each open another screen. Views are injected from their ids by the
 * matching binding, which also wires the click methods. Each time the fragment resumes or is shown
 * again, it asks RemoteDataSource for the member record and the message flag. The replies arrive
 * through callbacks that update MyApp's stored user and the header views. Navigation is one
 * startActivity per row, except the asset row, which switches the hosting MainActivity to another
 * tab.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.FinancialOrderListActivity;
import cn.norveren.teamall.ui.activity.MessageActivity;
import cn.norveren.teamall.ui.activity.TeaOrderListActivity;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.ui.main.MainActivity;
import cn.norveren.teamall.ui.news.MyNewsActivity;
import cn.norveren.teamall.ui.setting.HelpActivity;
import cn.norveren.teamall.ui.setting.SettingActivity;
import cn.norveren.teamall.ui.shop.AddressListActivity;
import cn.norveren.teamall.ui.shop.TeaShopActivity;
import cn.norveren.teamall.ui.team.InviteActivity;
import cn.norveren.teamall.ui.user.SafeSettingActivity;
import cn.norveren.teamall.ui.user.UserInfoActivity;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class FiveFragment extends BaseFragment {

    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * Also bound as the click target that opens the message screen.
     */
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * The red dot; its visibility is set only by queryMessage.
     */
    @BindView(R.id.v_red)
    View vRed;

    /**
     * No arguments are read; all data comes from the network calls below.
     */
    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        initImmersionBar();
        // ImmersionBar.setTitleBar offsets ll_title by the status bar height, so the header is not
        // drawn under the status bar.
        ImmersionBar.setTitleBar(getActivity(), ll_title);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five;
    }



    @OnClick(R.id.iv_message)
    public void onMessageClick() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @OnClick(R.id.ll_invite)
    public void onInviteClick() {
        startActivity(new Intent(getActivity(), InviteActivity.class));
    }

    @OnClick(R.id.ll_help_center)
    public void onHelpClick() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.ll_shop_binding)
    public void onShopbindingClick() {
        startActivity(new Intent(getActivity(), FinancialOrderListActivity.class));
    }

    @OnClick(R.id.ll_tea_order)
    public void onTeaOrderClick() {
        startActivity(new Intent(getActivity(), TeaOrderListActivity.class));
    }

    @OnClick(R.id.ll_news)
    public void onMyNewsClick() {
        startActivity(new Intent(getActivity(), MyNewsActivity.class));
    }

    @OnClick(R.id.ll_asset)
    public void onAssetClick() {
        ((MainActivity) getActivity()).selectThree();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshUserData();
        queryMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            refreshUserData();
            queryMessage();
        }
    }

    public void refreshUserData(){
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Only code 200 is handled; any other code is ignored without a message, and the
                // header keeps its previous contents.
                if (entity.getCode()==200){
                    Gson gson =new Gson();
                    // The data payload is parsed as a UserBean and stored in MyApp before the
                    // header is filled, so the stored user and the displayed one always come from
                    // the same reply.
                    UserBean userBean=gson.fromJson(entity.getData(),UserBean.class);
                    MyApp.setUser(userBean);
                    setUserData(userBean);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // A failed request surfaces only as a toast, and the header stays unchanged.
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    public void queryMessage(){
        RemoteDataSource.getInstance().queryMessageNew(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // unbind sets vRed to null, so a reply that arrives after the view is gone returns
                // here instead of touching a released view.
                if (vRed==null){
                    return;
                }
                if (entity.getCode()==200){
                    // A data value of "1" shows the dot, and any other value hides it; for
                    // example, "0" hides it.
                    if (entity.getData().equals("1")){
                        vRed.setVisibility(View.VISIBLE);
                    }else {
                        vRed.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void setUserData(UserBean user) {
        // A null user leaves the avatar and name as they were.
        if (user != null) {
            ImageUtils.loadAvatar(user.getIcon(),getActivity(),iv_avatar);
            // tv_user_phone shows the nickname, not a phone number.
            tv_user_phone.setText(user.getNickname());
        }
    }

    @OnClick(R.id.ll_user_info)
    public void startUserInfo() {
        startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }

    @OnClick(R.id.iv_setting)
    public void startSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_safe_setting)
    public void startSafeSetting() {
        startActivity(new Intent(getActivity(), SafeSettingActivity.class));
    }

    /**
     * The four order rows all open the same order list with no extras, so they behave identically.
     */
    @OnClick(R.id.ll_order0)
    public void startOrder0() {
        startActivity(new Intent(getActivity(), TeaOrderListActivity.class));
    }

    @OnClick(R.id.ll_order1)
    public void startOrder1() {
        startActivity(new Intent(getActivity(), TeaOrderListActivity.class));
    }

    @OnClick(R.id.ll_order2)
    public void startOrder2() {
        startActivity(new Intent(getActivity(), TeaOrderListActivity.class));
    }
    @OnClick(R.id.ll_order3)
    public void startOrder3() {
        startActivity(new Intent(getActivity(), TeaOrderListActivity.class));
    }

    @OnClick(R.id.ll_tea_shop)
    public void startTeaShop() {
        startActivity(new Intent(getActivity(), TeaShopActivity.class));
    }

    @OnClick(R.id.ll_address)
    public void startAddress() {
        startActivity(new Intent(getActivity(), AddressListActivity.class));
    }

}
