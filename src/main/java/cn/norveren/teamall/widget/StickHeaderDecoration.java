/*
 * Draws group headers and separator lines for a RecyclerView whose adapter implements
 * HeaderProvider. A row whose header name differs from the previous row's gets a header-tall gap
 * above it, and every other row gets a 1-pixel gap. onDraw paints a header band into each
 * group-start gap and a line into each 1-pixel gap. onDrawOver then paints the topmost visible
 * child's header at the list's top padding, sliding it up as that group's last row scrolls away.
 * Every pass compares neighbouring header names, so an adapter that does not implement
 * HeaderProvider fails with ClassCastException at the first cast.
 */
package cn.norveren.teamall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.utils.ScreenUtils;

/**
 * Draws a header over the first row of each group, keeps the current group's header pinned at the
 * top while scrolling, and a thin line between the rows of a group. The adapter names the groups.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gives the group name for an adapter position; consecutive positions with equal names form
     * one group, and a null name is treated as the empty string.
     */
    public interface HeaderProvider {
        String getHeaderName(int position);
    }

    /**
     * Header height in pixels, from 30dp. The same value sizes the reserved gap and the painted
     * band, so the band exactly fills the gap.
     */
    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public StickHeaderDecoration(Context context, int backgroundColor, int textColor, int lineColor) {
        headerHeight = ScreenUtils.dip2px(context, 30);
        textPadding = ScreenUtils.dip2px(context, 15);
        backgroundPaint.setColor(backgroundColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(ScreenUtils.dip2px(context, 14));
        linePaint.setColor(lineColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position, for example one being removed, keeps outRect untouched,
        // so it has no gap.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Names A, A, B give tops of headerHeight, 1 and headerHeight; the 1-pixel gaps are where
        // onDraw paints the lines.
        outRect.top = isFirstInGroup(parent, position) ? headerHeight : 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isFirstInGroup(parent, position)) {
                // The band fills the gap reserved above the child: with a child top of 200 and
                // headerHeight 90, it spans 110 to 200.
                drawHeader(c, parent, position, left, right, child.getTop() - headerHeight);
            } else {
                // The line covers exactly the 1-pixel gap that getItemOffsets left above a row
                // that continues its group.
                c.drawRect(left, child.getTop() - 1, right, child.getTop(), linePaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so the pinned header covers whatever row
        // scrolls under it.
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is taken as the topmost visible row, so the pinned header always names that
        // row's group.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up as it arrives.
        if (isLastInGroup(parent, position) && first.getBottom() < top + headerHeight) {
            // With paddingTop 0, headerHeight 90 and the group's last row ending at 50, top
            // becomes -40. The band's bottom then meets the top of the next group's band, which
            // sits in the gap above the next row.
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, parent, position, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top);
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int top) {
        c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // FontMetrics.top is negative and bottom is positive, so this centres the text's full
        // extent. With headerHeight 90, top -40 and bottom 10, the baseline is at 60 and the text
        // spans 20 to 70, centred in 0 to 90.
        float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2;
        c.drawText(getHeaderName(parent, position), left + textPadding, baseline, textPaint);
    }

    private boolean isFirstInGroup(RecyclerView parent, int position) {
        // Position 0 always starts a group, which keeps position - 1 from going below zero.
        return position == 0 || !getHeaderName(parent, position).equals(getHeaderName(parent, position - 1));
    }

    private boolean isLastInGroup(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The last adapter item always ends its group, so the pinned header is pushed up as the
        // list's final row leaves.
        return adapter == null || position + 1 >= adapter.getItemCount()
                || !getHeaderName(parent, position).equals(getHeaderName(parent, position + 1));
    }

    private String getHeaderName(RecyclerView parent, int position) {
        String name = ((HeaderProvider) parent.getAdapter()).getHeaderName(position);
        // Null becomes "" so the equals calls in the group checks and drawText always receive a
        // string.
        return name == null ? "" : name;
    }
}
