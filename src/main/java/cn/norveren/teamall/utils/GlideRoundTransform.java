/*
 * A Glide transformation that rounds a bitmap's corners, applied when a request adds it to its
 * transforms. The radius is converted from dp to pixels once, at construction, and that pixel
 * value drives both the drawing and the cache key.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the loaded image by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "cn.norveren.teamall.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        radius = ScreenUtils.dip2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The corners are cut from the bitmap as Glide hands it over, using a bitmap taken from
        // Glide's pool.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key holds the pixel radius. Different radii, or the same dp on screens of
        // different density, are therefore cached apart and do not reuse each other's images.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
