/*
 * Shows a short toast centred on screen, using the application context so callers need no
 * Activity.
 */
package cn.norveren.teamall.utils;

import android.view.Gravity;
import android.widget.Toast;

import cn.norveren.teamall.application.MyApp;

/**
 * Like ToastUtils, but the toast shows in the middle of the screen.
 */
public class ToastCenterUtils {

    public static void showToast(String msg) {
        Toast toast = Toast.makeText(MyApp.instance, msg, Toast.LENGTH_SHORT);
        // Zero offsets put the toast exactly in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
