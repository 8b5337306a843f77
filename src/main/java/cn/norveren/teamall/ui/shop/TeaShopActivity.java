/*
 * Shows the shop's goods in a two-column grid under a full-width banner image. requestData starts
 * two independent requests: the current page of goods, handed to the base class's
 * updateRecyclerView, and the banner address, loaded into the header ImageView. Load-more raises
 * pageNum and fetches again. Tapping a goods item opens its detail screen, one header tab scrolls
 * back to the top and the other opens the order list.
 */
package cn.norveren.teamall.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.GoodAdapter;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.GoodListBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class TeaShopActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_title)
    ViewGroup llTitle;
    private GoodAdapter adapter;
    /**
     * Header banner, created in initViews and filled when getTopImage's response arrives, so it
     * must exist before that response comes back.
     */
    private ImageView imageView;



    @OnClick(R.id.ll_good_list)
    public void scrollToTop() {
        // Position 0 brings the banner header back into view together with the first goods.
        rvList.scrollToPosition(0);
    }

    @OnClick(R.id.ll_order_list)
    public void startOrderList() {
        startActivity(new Intent(this, OrderListActivity.class));
    }

    /**
     * 1-based page of goods to request next, raised by load-more.
     */
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_shop;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle,"");

        // Two goods per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodAdapter(R.layout.adapter_good, new ArrayList());

        rvList.setAdapter(adapter);

        imageView = new ImageView(this);
        // The banner spans the full width and is 432dp tall. setMargins takes left, top, right and
        // bottom, which gives 10dp on every side but the right.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(this,432));
        int margin = AppUtils.dp2px(this, 10);
        lp.setMargins(margin,margin,0,margin);
        imageView.setLayoutParams(lp);
        adapter.addHeaderView(imageView);
        // Load-more starts off, and the base class's updateRecyclerView, given the page size,
        // decides whether to offer another page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter reports positions within the goods data, not counting the header, so
                // the position indexes getData() directly.
                GoodDetailActivity.actionStart(TeaShopActivity.this, "" + ((GoodListBean.ListBean) adapter.getData().get(position)).getId());
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getGoodList();
            }
        }, rvList);
    }


    @Override
    protected void requestData() {
        super.requestData();
        // The two requests do not wait on each other, so either list or banner may appear first.
        getGoodList();
        getTopImage();
    }

    private void getTopImage() {
        RemoteDataSource.getInstance().getTopImage(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // On success the response data is the banner image address.
                if (entity.isResultOk()) {
                    String data = entity.getData();
                    ImageUtils.loadImageNormal(data, TeaShopActivity.this, imageView);
                } else {
                    ToastUtils.showToast(entity.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void getGoodList() {
        RemoteDataSource.getInstance().getGoodList(pageNum, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (entity.isResultOk()) {
                    GoodListBean goodListBean = new Gson().fromJson(entity.getData(), GoodListBean.class);
                    // The current page and a page size of 20 are passed, so the base class can
                    // tell a full page from the last one.
                    updateRecyclerView(pageNum, 20, goodListBean.getList(), adapter);

                } else {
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
