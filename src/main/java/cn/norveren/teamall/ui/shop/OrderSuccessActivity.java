/*
 * Screen with two buttons, one opening the shop's goods list and one the order list; each then
 * finishes this screen so it leaves the back stack. The title view is fitted under the status bar.
 */
package cn.norveren.teamall.ui.shop;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    View tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, tv_title);
    }

    @OnClick(R.id.tv_start_good_list)
    public void startGoodList(){
        startActivity(new Intent(this,TeaShopActivity.class));
        finish();
    }

    @OnClick(R.id.tv_start_order_list)
    public void startOrderList(){
        startActivity(new Intent(this,OrderListActivity.class));
        finish();
    }

}
