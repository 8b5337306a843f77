/*
 * Stand-in for com.luck.picture.lib.photoview.PhotoView (PictureSelector's copy of PhotoView):
 * an ImageView the user can zoom into with two fingers (one to three times).
 */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // This scales the whole view, not the image inside it, so unlike PhotoView nothing
                // pans and a double tap does not zoom.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 3f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
