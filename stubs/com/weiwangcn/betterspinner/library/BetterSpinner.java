/*
 * Stand-in for com.weiwangcn.betterspinner.library.BetterSpinner, which no registry serves (the
 * served library-material holds only MaterialBetterSpinner): an AutoCompleteTextView that can't
 * be typed into and lists all its adapter's items when tapped; a picked item becomes its text.
 */
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

public class BetterSpinner extends AutoCompleteTextView {
    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setCursorVisible(false);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    /** Every item is listed, whatever the text. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering("", keyCode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null && !isPopupShowing()) {
            showDropDown();
        }
        return super.onTouchEvent(event);
    }
}
