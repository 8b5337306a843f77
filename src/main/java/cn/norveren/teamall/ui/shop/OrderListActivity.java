/*
 * Hosts the user's orders as four swipeable tabs. Each tab is an OrderListFragment created with a
 * status filter, and SlidingTabLayout ties the tab titles to the ViewPager pages. Two footer taps
 * either close this screen or scroll the pager.
 */
package cn.norveren.teamall.ui.shop;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.GoodAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.GoodListBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    ViewGroup llTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order)
    ViewPager viewPager;

    /**
     * Tapping the goods-list entry only finishes this screen, returning to whichever screen is
     * below it in the back stack.
     */
    @OnClick(R.id.ll_good_list)
    public void backToGoodList(){
        finish();
    }

    @OnClick(R.id.ll_order_list)
    public void scrollToTop(){
        viewPager.scrollTo(0,0);
    }

    int pageNum = 1;

    private GoodAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "我的订单");
        initTabView();
    }

    private void initTabView() {
        String[] tabs = new String[]{"全部", " 待发货", "已发货", "已取消"};
        // Titles and status codes pair up by index. The empty string is used for the all-orders
        // tab, and "1", "2" and "5" match the pending-shipment, shipped and cancelled codes that
        // OrderDetailActivity uses for orderStatus.
        String[] status = new String[]{"","1", "2", "5"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(status[0]));
        fragments.add(OrderListFragment.newInstance(status[1]));
        fragments.add(OrderListFragment.newInstance(status[2]));
        fragments.add(OrderListFragment.newInstance(status[3]));
        // The titles array and the fragment list must have the same length and order, or a tab
        // label would sit over the wrong filtered list.
        tabLayout.setViewPager(viewPager,tabs,this,fragments);
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    private void getGoodList() {
        RemoteDataSource.getInstance().getOrderList(""+pageNum, "20", "", new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if(entity.isResultOk()){
                    GoodListBean goodListBean = new Gson().fromJson(entity.getData(), GoodListBean.class);
                    updateRecyclerView(pageNum, 20, goodListBean.getList(), adapter);
                }else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

}
