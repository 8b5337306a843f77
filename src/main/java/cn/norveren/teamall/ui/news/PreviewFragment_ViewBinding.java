/*
 * Binds the preview page's image, play icon and video view into PreviewFragment from the view the
 * caller passes in, and clears them in unbind. All three ids are required, so a layout that shows
 * only an image must still contain iv_play and video_content.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.luck.picture.lib.photoview.PhotoView;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  @UiThread
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    // previewImage must be a PhotoView from the picture library, not a plain ImageView, or the
    // cast check fails.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", PhotoView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'videoContent'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.ivPlay = null;
    target.videoContent = null;
  }
}
