/*
 * Writes info and error lines to logcat under one tag. String.valueOf turns a null message into
 * "null" instead of throwing.
 */
package cn.norveren.teamall.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "teamall";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
