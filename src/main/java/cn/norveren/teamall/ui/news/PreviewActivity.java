/*
 * Shows a swipeable full-screen preview of several images or videos, passed as one delimited
 * string in the launching intent, with one PreviewFragment page per entry. initViews splits the
 * "url" extra, builds every fragment up front and hands them to MPagerAdapter, then jumps to the
 * page given by the "index" extra. A page-change listener keeps the title counter in step with the
 * visible page.
 */
package cn.norveren.teamall.ui.news;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.vp_preview)
    ViewPager vpPreview;

    private String previewUrl;
    private int index;
    private List<PreviewFragment> previewFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        // The intent must carry extras holding a "url" string; getInt on "index" further down
        // yields 0 when that key is absent.
        previewUrl = getIntent().getExtras().getString("url");
        String[] imageVideos;
        // imageVideo is read only for its size in the title counter, and that size always equals
        // previewFragmentList's size.
        List<String> imageVideo = new ArrayList<>();
        // Commas take precedence over semicolons: "a.jpg;b.mp4" gives two pages, but
        // "a.jpg,b.mp4;c.jpg" gives "a.jpg" and "b.mp4;c.jpg".
        if (previewUrl.indexOf(",") == -1) {
            imageVideos = previewUrl.split(";");
        } else {
            imageVideos = previewUrl.split(",");
        }
        for (String url : imageVideos) {
            previewFragmentList.add(PreviewFragment.newInstance(url));
            imageVideo.add(url);
        }
        index = getIntent().getExtras().getInt("index");
        // The counter is one-based: index 2 with five URLs shows 3/5.
        setTitle(llTitle, "预览" + (index + 1) + "/" + imageVideo.size());
        vpPreview.setAdapter(new MPagerAdapter(getSupportFragmentManager()));
        vpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(llTitle, "预览" + (position + 1) + "/" + imageVideo.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter and listener are installed, so the pager has pages to jump to and
        // a change of page also re-runs onPageSelected.
        vpPreview.setCurrentItem(index);
    }

    private class MPagerAdapter extends FragmentPagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the pager hosts exactly the fragments created in
            // initViews.
            return previewFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return previewFragmentList.size();
        }
    }
}
