/*
 * Saves a bitmap into the device's media store and tells the user the result with a toast.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class BitmapUtils {

    /**
     * Adds the bitmap to the system gallery under picName and says whether that worked.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        // A null bitmap is never passed on and reports failure. insertImage returns null when the
        // insert fails, which shows the same toast.
        String url = bmp == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, picName, null);
        ToastUtils.showToast(url == null ? "保存失败" : "图片已保存到相册");
    }
}
