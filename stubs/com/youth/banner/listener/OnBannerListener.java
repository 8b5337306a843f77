/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (youth banner 1.4), which no registry
 * serves: told the position of the tapped image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
