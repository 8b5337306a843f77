/*
 * Stand-in for com.zyp.cardview.YcCardView (a shadowed card view), which no registry serves: a
 * FrameLayout on a card with rounded corners (the shadow is left out).
 */
package com.zyp.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes from the layout are ignored here, so the corners are always 4 dp and the card
        // always white.
        card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        card.setColor(Color.WHITE);
        setBackground(card);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
