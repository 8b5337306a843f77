/*
 * Four-page image guide that ends in BindGoogleActivity. initBanner gives banner_google a fixed
 * four-page adapter and a page listener that keeps the four indicators and the left and right
 * arrows in step with the current page. iv_next advances one page, and on the last page opens the
 * bind screen instead. The page count 4, the last index 3, the drawable array and the indicators
 * array must all agree in size.
 */
package cn.norveren.teamall.ui.user.google;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.view.BannerViewPager;

/**
 * 谷歌验证码
 */
public class GoogleGuideActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    ViewGroup ll_title;
    @BindView(R.id.banner_google)
    BannerViewPager banner_google;
    /**
     * Four indicator images, one per page, indexed by page position in onPageSelected.
     */
    @BindViews({R.id.iv_indicator0,R.id.iv_indicator1,R.id.iv_indicator2,R.id.iv_indicator3})
    ImageView[] indicators;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_guide;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, ll_title);
        setTitle(ll_title, "设置验证码");
        initBanner();
        // Set by hand because the page listener is not called for the page shown at start.
        indicators[0].setSelected(true);
    }

    @OnClick(R.id.iv_next)
    public void startNext(){
        int currentItem = banner_google.getCurrentItem();
        // Pages run 0 to 3: from page 2 a tap moves to page 3, and from page 3 it opens
        // BindGoogleActivity without finishing this screen.
        if (currentItem<3){
            banner_google.setCurrentItem(currentItem+1);
        }else {
            startActivity(new Intent(this,BindGoogleActivity.class));
        }
    }

    /**
     * No bound check here; onPageSelected hides ll_right on page 3, and an invisible view takes no
     * clicks.
     */
    @OnClick(R.id.ll_right)
    public void bannerMoveRight(){

        int currentItem = banner_google.getCurrentItem();
        banner_google.setCurrentItem(currentItem + 1);
    }

    /**
     * Likewise relies on ll_left being hidden on page 0 by onPageSelected.
     */
    @OnClick(R.id.ll_left)
    public void bannerMoveLeft(){

        int currentItem = banner_google.getCurrentItem();
        banner_google.setCurrentItem(currentItem - 1);
    }

    private void initBanner() {
        int[] drawableResource = {R.drawable.img_yzm1, R.drawable.img_yzm2, R.drawable.img_yzm3, R.drawable.img_yzm4};
        banner_google.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at 4; it must match drawableResource's length or instantiateItem would
                // index past the array.
                return 4;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new ImageView added to the container and returned as its own key,
                // which isViewFromObject matches by identity.
                ImageView imageView = new ImageView(GoogleGuideActivity.this);
                imageView.setImageDrawable(getDrawable(drawableResource[position]));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view instantiateItem returned for this position.
                container.removeView((View) object);
            }
        });

        banner_google.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator ends up selected, the one whose index equals the new
                // position.
                for (int i = 0; i < 4; i++) {
                    indicators[i].setSelected(position == i);
                }
                // INVISIBLE rather than GONE keeps the arrows' space in the layout, so the
                // controls do not shift between pages.
                ll_left.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
                ll_right.setVisibility(position==3?View.INVISIBLE:View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
