/*
 * One page of the preview pager, showing a single URL either as a zoomable image or as a video
 * with media controls and a play overlay button. newInstance stores the URL in the arguments,
 * onAttach reads it back, and requestData picks image or video with FileUtils.isImage. onPause
 * saves the playback position and onResume seeks back to it, while the MediaPlayer callbacks
 * toggle the play button and clear the video background once frames render.
 */
package cn.norveren.teamall.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseFragment;
import cn.norveren.teamall.utils.FileUtils;
import cn.norveren.teamall.utils.ImageUtils;

import com.luck.picture.lib.photoview.PhotoView;

public class PreviewFragment extends BaseFragment implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

    @BindView(R.id.preview_image)
    PhotoView previewImage;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.video_content)
    VideoView videoContent;
    private String previewUrl;
    private MediaController mMediaController;
    /**
     * A value of -1 means no saved position; onResume seeks only for values of zero or more and
     * then resets the field to -1.
     */
    private int mPositionWhenPaused = -1;

    public static PreviewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        PreviewFragment previewFragment = new PreviewFragment();
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading the argument here makes previewUrl available before any view setup runs.
        previewUrl = getArguments().getString("url");
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        ivPlay.setOnClickListener(this);
        videoContent.setOnPreparedListener(this);
        videoContent.setOnCompletionListener(this);
    }

    @Override
    protected void requestData() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview;
    }

    private void initView() {
        // Image URLs hide the video view and the play button; anything FileUtils does not class as
        // an image is treated as a video.
        if (FileUtils.isImage(previewUrl)) {
            videoContent.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            ImageUtils.loadImageNormal(previewUrl, getActivity(), previewImage);
        } else {
            videoContent.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            initVideoView();
        }
    }

    private void initVideoView() {
        mMediaController = new MediaController(getActivity());
        videoContent.setMediaController(mMediaController);
        videoContent.setVideoPath(previewUrl);
        videoContent.start();
    }

    @Override
    public void onStart() {
        // Runs on every start, for image pages too: the path is reset to the URL (or to an empty
        // string when the URL is null or empty) and playback restarts.
        videoContent.setVideoPath(TextUtils.isEmpty(previewUrl)?"":previewUrl);
        videoContent.start();
        super.onStart();
    }

    @Override
    public void onPause() {
        // The position is captured before stopPlayback releases the player, so onResume can seek
        // back to it.
        mPositionWhenPaused = videoContent.getCurrentPosition();
        videoContent.stopPlayback();
        if (ivPlay!=null) ivPlay.setVisibility(View.VISIBLE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing the views here is why onCompletion, onPrepared and onPause check ivPlay for
        // null before touching it.
        mMediaController = null;
        videoContent = null;
        ivPlay = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        if (mPositionWhenPaused >= 0) {
            // onStart runs before onResume and has already set the path, so the seek applies to
            // the reloaded video.
            videoContent.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (ivPlay!=null) ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Returns true only for the first-rendered-frame event, which also makes the background
        // transparent; other info events return false and are left unhandled.
        mp.setOnInfoListener((mp1, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoContent.setBackgroundColor(Color.TRANSPARENT);
                return true;
            }
            return false;
        });
        // The overlay is hidden once the video is prepared; onCompletion and onPause show it
        // again.
        if (ivPlay!=null) ivPlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // Starts playback from the current position and hides the overlay.
                videoContent.start();
                ivPlay.setVisibility(View.INVISIBLE);
                break;

        }
    }
}
