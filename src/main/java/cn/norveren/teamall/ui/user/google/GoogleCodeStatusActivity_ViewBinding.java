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
 * Connects GoogleCodeStatusActivity's title container to its view and attaches a debounced click
 * listener that calls startUnBind when ll_google_code is tapped. The clicked view is kept so
 * unbind can remove its listener, and unbind may run only once per instance.
 */
public class GoogleCodeStatusActivity_ViewBinding implements Unbinder {
  private GoogleCodeStatusActivity target;

  private View view7f090181;

  @UiThread
  public GoogleCodeStatusActivity_ViewBinding(GoogleCodeStatusActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleCodeStatusActivity_ViewBinding(final GoogleCodeStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // ll_google_code has no field in the activity and is found only to receive the click;
    // findRequiredView throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_google_code, "method 'startUnBind'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUnBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleCodeStatusActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
