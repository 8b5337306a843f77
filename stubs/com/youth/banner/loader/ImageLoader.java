/*
 * Stand-in for com.youth.banner.loader.ImageLoader (youth banner 1.4): the app's loader extends
 * it and puts the image at path into the ImageView that Banner made for one page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
