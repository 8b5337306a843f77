/*
 * A vertical LinearLayout whose open state is simply its visibility. show and hide switch between
 * VISIBLE and GONE, so a closed panel takes no space and the views below it move up.
 */
package cn.norveren.teamall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A filter panel that drops down over the list: its children stack vertically, and it starts
 * closed.
 */
public class DropdownLayout extends LinearLayout {

    public DropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts GONE, so isOpen() is false until show() is called.
        setVisibility(GONE);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
