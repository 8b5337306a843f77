/*
 * Stand-in for com.gyf.barlibrary.ImmersionBar (status-bar styling), which no registry serves.
 * It keeps the status bar as the theme draws it: init() applies only the dark status-bar font
 * and the keyboard mode, and setTitleBar leaves the title bar as laid out, since no content is
 * drawn under the status bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static void setTitleBar(Activity activity, View view) {
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        this.keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    /** The alpha only applies where the system can't draw a dark font; here it is not needed. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        return this;
    }

    /** Flyme's own font colour API is not there off Meizu devices. */
    public ImmersionBar flymeOSStatusBarFontColor(int statusBarFontColor) {
        return this;
    }

    public void init() {
        if (keyboardEnable) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void destroy() {
    }
}
