/*
 * Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView): the settings
 * OptionsPickerBuilder collects for OptionsPickerView.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Only the fields the app sets; the library's class also carries the time picker's options.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;
    public boolean cancelable = true;
    public boolean isRestoreItem;
}
