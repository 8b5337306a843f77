/*
 * Shows a screen with a banner carousel, a paged notice list with pull-to-refresh and load-more,
 * and a row of tiles that open other screens. requestData starts three independent
 * RemoteDataSource requests (banner, first notice page, activity URL) whose callbacks update the
 * views. pageNum is shared state: the refresh listener sets it to 1 and load-more increments it
 * before getNotice runs, and failed page loads roll it back. Notices live in listBeans, which the
 * adapter holds by reference, so the list is changed in place and then the adapter is notified.
 * spRefresh is null once the view bindings are cleared, so callbacks that arrive later return
 * early.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.NoticeAdapter;
import cn.norveren.teamall.bean.BannerBean;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.JsonBean;
import cn.norveren.teamall.bean.NoticeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.activity.FinancialActivity;
import cn.norveren.teamall.ui.activity.TeaLoanActivity;
import cn.norveren.teamall.ui.activity.TransferScoreActivity;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.ui.common.WebviewActivity;
import cn.norveren.teamall.ui.newSection.ThousandPeopleActivity;
import cn.norveren.teamall.ui.news.NewsActivity;
import cn.norveren.teamall.ui.setting.NoticeDetailActivity;
import cn.norveren.teamall.ui.shop.TeaShopActivity;
import cn.norveren.teamall.utils.AppUtils;
import cn.norveren.teamall.utils.BannerImageLoader;
import cn.norveren.teamall.utils.ScreenUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FourFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.rc_notice)
    RecyclerView rc_notice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private NoticeAdapter adapter;
    /**
     * Replaced only when the activity-URL request answers with code 200, otherwise it stays empty.
     */
    String activityUrl = "";

    /**
     * Backing list handed to the adapter at construction, so clearing or appending here changes
     * what the RecyclerView shows once notified.
     */
    List<NoticeBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based page index sent with each notice query.
     */
    int pageNum = 1;
    /**
     * Page size sent with each query and also the threshold below which a page is treated as the
     * last one.
     */
    int pageSize = 20;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void initViews(View view) {
        initImmersionBar();
        ImmersionBar.setTitleBar(getActivity(), ll_title);

        initRecyclerView();

        spRefresh.setColorSchemeResources(R.color.primaryBlue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes updateNoticeList replace the list instead of
                // appending, and requestData also refetches the banner and activity URL.
                pageNum = 1;
                requestData();
            }
        });
    }

    private void initRecyclerView() {
        rc_notice.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NoticeAdapter(R.layout.adapter_notice, listBeans);
        adapter.bindToRecyclerView(rc_notice);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so getNotice asks for the next page; both failure
                // paths decrement it back.
                pageNum++;
                getNotice();
            }
        }, rc_notice);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listBeans directly because the adapter shows that same
                // list; the id is turned into a string by concatenation.
                NoticeDetailActivity.actionStart(getActivity(), "" + listBeans.get(position).getId());
            }
        });
    }

    @Override
    protected void requestData() {
        // The three calls do not wait on each other; the banner and notice callbacks each stop the
        // refresh spinner on their own.
        getBanner();
        getNotice();
        getActivityUrl();
    }

    private void getActivityUrl() {
        RemoteDataSource.getInstance().getActivityUrl(new DataCallback<BaseHttpBean>() {

            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Non-200 codes and failures are ignored, keeping the previous URL.
                if (entity.getCode() == 200) {
                    activityUrl = entity.getData();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {

            }
        });
    }


    @OnClick(R.id.ll_app_0)
    public void startApp0() {
        startActivity(new Intent(getActivity(), ThousandPeopleActivity.class));
    }

    @OnClick(R.id.ll_app_1)
    public void startApp1() {

        // requireNonNull throws if the fragment is not attached; getLaunchIntentForPackage returns
        // null when the package is not installed, which selects the toast-and-store-page branch.
        Intent intent = Objects.requireNonNull(getActivity()).getPackageManager().getLaunchIntentForPackage("com.bichadalu.www");
        if (intent == null) {
            ToastUtils.showToast("请下载比茶大陆APP");
            Intent storeIntent = new Intent();
            storeIntent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://appgallery1.huawei.com/#/app/C102184063");
            storeIntent.setData(content_url);
            startActivity(storeIntent);
        } else {
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_app_2)
    public void startApp2() {
        startActivity(new Intent(getActivity(), TeaLoanActivity.class));
    }

    @OnClick(R.id.ll_app_3)
    public void startApp3() {
        startActivity(new Intent(getActivity(), FinancialActivity.class));
    }

    @OnClick(R.id.ll_app_5)
    public void startNews() {
        startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    @OnClick(R.id.ll_app_6)
    public void startApp6() {
        startActivity(new Intent(getActivity(), TeaShopActivity.class));
    }

    @OnClick(R.id.ll_app_7)
    public void startApp7() {
        // The transfer screen opens only when both AppUtils checks return true; nothing else
        // happens here otherwise.
        if (AppUtils.checkCreditStatus(getActivity())) {
            if (AppUtils.getPayPassStatus(getActivity())) {
                startActivity(new Intent(getActivity(), TransferScoreActivity.class));
            }

        }
    }

    /**
     * 查询公告
     */
    private void getNotice() {
        // Page number and size go in as strings with an empty third field, e.g. pageNum 3 and
        // pageSize 20 give "3", "20", "".
        String json = StringUtils.buildJson(
                new JsonBean.QueryJsonBean("" + pageNum, "" + pageSize, ""));

        RemoteDataSource.getInstance().getNotice(json, new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // Returns before touching views when the bindings have been cleared.
                if (spRefresh == null) return;
                spRefresh.setRefreshing(false);
                // Gson returns null for null data, which falls into the else branch below.
                NoticeBean noticeBean = new Gson().fromJson(entity.getData(), NoticeBean.class);
                // An empty page clears a refreshed list and ends the load-more footer. A refused
                // one (no page) leaves the list as it is.
                if (noticeBean != null && noticeBean.getList() != null) {
                    updateNoticeList(noticeBean.getList());
                } else if (pageNum > 1) {
                    // A page that did not arrive is asked for again on the footer's retry.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
                // The message is shown for every failure, including a pull-to-refresh of page 1.
                ToastUtils.showToast(toastMessage);
                // Page 1 needs no rollback; the list keeps what it showed before.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void updateNoticeList(List<NoticeBean.ListBean> list) {
        // Clears the footer's loading state first, before the code below decides between ending
        // and re-enabling load-more.
        adapter.loadMoreComplete();
        if (pageNum == 1) {
            listBeans.clear();
        }
        if (list.size() == 0) {
            // The empty-page toast appears only while the fragment is marked visible to the user.
            if (getUserVisibleHint()) {
                ToastUtils.showToast("无数据");
            }
        } else {
            listBeans.addAll(list);
        }
        // A short page ends paging: 13 items with pageSize 20 call loadMoreEnd(true), while
        // exactly 20 keep load-more on, so a following empty page then ends it.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
        }

        // A full notify is used because listBeans was changed directly rather than through adapter
        // methods.
        adapter.notifyDataSetChanged();
    }

    private void getBanner() {
        RemoteDataSource.getInstance().getBanner(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                if (spRefresh == null) return;
                // Only a 200 response stops the spinner here and rebuilds the carousel; other
                // codes leave the spinner to the notice callback.
                if (entity.getCode() == 200) {
                    spRefresh.setRefreshing(false);
                    // A TypeToken carries the List<BannerBean> element type, which a plain class
                    // literal cannot.
                    List<BannerBean> bannerBeans = new Gson().fromJson(entity.getData(), new TypeToken<List<BannerBean>>() {
                    }.getType());

                    initBanners(bannerBeans);
                }
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                if (spRefresh != null) {
                    spRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void initBanners(List<BannerBean> banners) {
        // URLs are collected in the same order as banners, so a carousel position is also an index
        // into banners.
        ArrayList<String> bannerUrls = new ArrayList<>();
        for (BannerBean banner : banners) {
            bannerUrls.add(banner.getUrl());
        }

        banner.setImages(bannerUrls);
        // banner style 1, indicator gravity 6
        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader(ScreenUtils.getScreenWidth(getActivity()),
                        ScreenUtils.dip2px(getActivity(), 100.0F)));
        //设置轮播时间
        banner.setDelayTime(3000);
        // Starts the carousel only after images, style, loader and delay are set.
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards the get below when the server returned no banners.
                if (banners.size() == 0) return;
                String url = banners.get(position).getLinkUrl();
                // Only links beginning with "http" open the in-app web page; empty or other links
                // do nothing on click.
                if (!TextUtils.isEmpty(url) && url.startsWith("http"))
                    if (banners.get(position).getLinkUrl().startsWith("http"))
                        WebviewActivity.actionStart(getActivity(), "详情", url, false);
            }
        });
    }
}
