/*
 * Builds one tab per news type that the server returns, each backed by a NewsFragment created for
 * that type's id. initViews sets up the title bar and starts queryNewsType. On success,
 * initTabView pairs titles and fragments in the same order and passes both to the sliding tab
 * layout together with the view pager. Two click bindings open the publishing and search screens.
 */
package cn.norveren.teamall.ui.news;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.NewsTypeBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.ToastUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    ViewGroup ll_title;

    @BindView(R.id.tab_newstype)
    SlidingTabLayout tabNewsType;

    @BindView(R.id.vp)
    ViewPager newsViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViews() {
        setTitle(ll_title,"社区");
        ImmersionBar.setTitleBar(this,ll_title);
        queryNewsType();
    }

    /**
     * Bound by view id, so the layout must contain tv_publish for this handler to be attached.
     */
    @OnClick(R.id.tv_publish)
    public void onPublishClick(){
        startActivity(new Intent(this,PublishNewsActivity.class));
    }

    @OnClick(R.id.tv_search_title)
    public void onSearchClick(){
        startActivity(new Intent(this,NewsSearchActivity.class));
    }

    private void queryNewsType() {
        RemoteDataSource.getInstance().queryNewsType(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                // ll_title is null once the bindings are cleared, so a reply after that builds no
                // tabs.
                if(ll_title==null)return;
                if (entity.getCode() == 200) {
                    List<NewsTypeBean> typeBeanList = new Gson().fromJson(entity.getData(), new TypeToken<List<NewsTypeBean>>() {
                    }.getType());
                    initTabView(typeBeanList);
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

    private void initTabView(List<NewsTypeBean> typeBeanList) {
        // The two lists stay parallel: index i of titles labels the fragment at index i, in the
        // server's order.
        ArrayList<Fragment> fragmentList=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        for (NewsTypeBean newsTypeBean : typeBeanList) {
            titles.add(newsTypeBean.getNewsTypeName());
            fragmentList.add(NewsFragment.newInstance(newsTypeBean.getId()));
        }
        // setViewPager takes a String array, so the titles are copied into an array of exactly
        // their count.
        String[] strings = new String[titles.size()];
        titles.toArray(strings);
        // This overload builds the pager's adapter from the given fragments and titles, using this
        // activity to host the fragments.
        tabNewsType.setViewPager(newsViewPager, strings,NewsActivity.this,fragmentList);
    }
}
