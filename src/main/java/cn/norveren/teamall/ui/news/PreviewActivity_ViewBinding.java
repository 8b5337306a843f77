/*
 * Fills PreviewActivity's llTitle and vpPreview from its layout and clears them in unbind. llTitle
 * must be a RelativeLayout and vpPreview a ViewPager; a missing id or a different class makes the
 * constructor throw IllegalStateException.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Resolves views from the decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'vpPreview'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.vpPreview = null;
  }
}
