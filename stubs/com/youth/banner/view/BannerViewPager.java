/*
 * Stand-in for com.youth.banner.view.BannerViewPager (youth banner 1.4): the ViewPager that
 * pages the banner's images; the app also uses it alone with its own adapter.
 */
package com.youth.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
