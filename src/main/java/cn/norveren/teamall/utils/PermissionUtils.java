/*
 * Reports whether the camera and storage runtime permissions are already granted; it never asks
 * the user for them.
 */
package cn.norveren.teamall.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean isCanUseCamera(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean isCanUseStorage(Context context) {
        // Storage counts as usable only when read and write are both granted; one alone gives
        // false.
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
