/*
 * Plugs Glide into the banner widget's image loading. The banner calls displayImage once per
 * slide, passing that slide's path.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image at the given size in pixels.
 */
public class BannerImageLoader extends ImageLoader {
    private final int width;
    private final int height;

    public BannerImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // centerCrop fills the whole view and trims the overflow, so slides are not letterboxed.
        Glide.with(context).load(path).override(width, height).centerCrop().into(imageView);
    }
}
