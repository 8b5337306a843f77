package cn.norveren.teamall.ui.user.google;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

/**
 * Connects BindGoogleDownload0Activity's title container to its view and attaches debounced click
 * listeners from tv_download to startDownload and from iv_next to startNext. The two clicked views
 * are kept so unbind can remove their listeners, and unbind may run only once per instance.
 */
public class BindGoogleDownload0Activity_ViewBinding implements Unbinder {
  private BindGoogleDownload0Activity target;

  private View view7f09033c;

  private View view7f090132;

  @UiThread
  public BindGoogleDownload0Activity_ViewBinding(BindGoogleDownload0Activity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindGoogleDownload0Activity_ViewBinding(final BindGoogleDownload0Activity target,
      View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // tv_download has no field in the activity; the view is found only to receive the click, and a
    // missing id makes findRequiredView throw with this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'startDownload'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'startNext'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGoogleDownload0Activity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;

    // Removing both listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
