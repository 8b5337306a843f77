/*
 * Stand-in for com.pili.pldroid.player.widget.PLVideoView (PLDroidPlayer, a native streaming
 * player), which no registry serves: the platform's VideoView plays the video and its
 * prepared / error / completion events go to the PL listeners. The video is always fitted into
 * the view, as VideoView does.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoView extends VideoView {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        // preparedTime is always 0 here, whereas PLDroidPlayer passes how long preparing took.
        super.setOnPreparedListener(mp -> listener.onPrepared(0));
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        // This passes MediaPlayer's what code, not one of PLDroidPlayer's own error codes.
        super.setOnErrorListener((mp, what, extra) -> listener.onError(what));
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion());
    }
}
