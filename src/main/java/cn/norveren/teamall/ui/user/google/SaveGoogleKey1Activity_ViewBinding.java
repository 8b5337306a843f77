/*
 * Binds SaveGoogleKey1Activity's title bar and key text view under a root view, sends taps on the
 * copy control to copyKey and taps on the next button to startNext. unbind runs once: it nulls the
 * activity's two view fields, detaches both listeners and throws if called again.
 */
package cn.norveren.teamall.ui.user.google;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class SaveGoogleKey1Activity_ViewBinding implements Unbinder {
  private SaveGoogleKey1Activity target;

  /**
   * Neither clickable view has an activity field, so these references exist only so unbind can
   * remove their listeners.
   */
  private View tvCopyView;

  private View ivNextView;

  @UiThread
  public SaveGoogleKey1Activity_ViewBinding(SaveGoogleKey1Activity target) {
    // Uses the window's decor view as the root, so the lookups throw if the content view is not
    // set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveGoogleKey1Activity_ViewBinding(final SaveGoogleKey1Activity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_google_key = Utils.findRequiredViewAsType(source, R.id.tv_google_key, "field 'tv_google_key'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyKey'");
    tvCopyView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyKey();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'startNext'");
    ivNextView = view;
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
    SaveGoogleKey1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_google_key = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
