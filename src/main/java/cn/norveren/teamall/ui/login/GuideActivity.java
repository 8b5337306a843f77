/*
 * Runs the first-launch guide: initViews either leaves at once through intoApp or inflates the
 * pages into imageViews and hands that same list to VpAdapter. The adapter serves those views to
 * the ViewPager by position. intoApp is the only exit: it sets the flag that initViews checks,
 * opens LoginActivity and finishes this activity. initImages must run before the adapter is built,
 * because the adapter keeps the list reference it is given.
 */
package cn.norveren.teamall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.SPUtils;

import java.util.ArrayList;

/**
 * Shows three guide pages in a ViewPager; only a tap on the last page leaves for the login screen.
 * Once they were seen, a launch goes straight on to login without them.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager vPager;

    private ArrayList<View> imageViews;
    private VpAdapter vpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // A true flag skips inflating the pages and building the adapter; the return stops the
        // setup while intoApp finishes the activity.
        if (SPUtils.getShowGuideImages()) {
            intoApp();
            return;
        }
        initImages();
        vpAdapter = new VpAdapter(imageViews);
        vPager.setAdapter(vpAdapter);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initImages() {
        imageViews = new ArrayList<>();
        View view1 = View.inflate(this, R.layout.layout_guide_item0, null);
        View view2 = View.inflate(this, R.layout.layout_guide_item1, null);
        View view3 = View.inflate(this, R.layout.layout_guide_item2, null);

        imageViews.add(view1);
        imageViews.add(view2);
        imageViews.add(view3);
        view3.setOnClickListener(v -> intoApp());
    }

    private void intoApp() {
        // The flag is written before leaving, so the next launch takes the early branch in
        // initViews.
        SPUtils.setShowGuideImages();
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so Back on the login screen does not
        // return here.
        finish();
    }

    class VpAdapter extends PagerAdapter {
        private ArrayList<View> imageViews;   //pager视图内容

        //通过构造方法传递引导页所需的图片imageViews
        public VpAdapter(ArrayList<View> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each view is inflated once and reused, and a View can have only one parent, so a
            // page the ViewPager drops must be removed here before instantiateItem can add it
            // again.
            container.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }

}
