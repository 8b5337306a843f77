/*
 * Shows a short toast from the application context in MyApp.instance, so any code can call it
 * without an Activity.
 */
package cn.norveren.teamall.utils;

import android.widget.Toast;

import cn.norveren.teamall.application.MyApp;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApp.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
