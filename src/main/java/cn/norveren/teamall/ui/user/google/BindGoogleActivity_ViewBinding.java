package cn.norveren.teamall.ui.user.google;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

/**
 * Connects BindGoogleActivity's annotated fields to views found under the given root and attaches
 * debounced click listeners that call commit, sendMessage and pasteKey. It keeps the target and
 * each clicked view so unbind can null the activity's fields and detach the listeners, and unbind
 * may run only once per instance.
 */
public class BindGoogleActivity_ViewBinding implements Unbinder {
  private BindGoogleActivity target;

  /**
   * Each of these view fields is held only so unbind can remove the click listener set on it.
   */
  private View view7f090319;

  private View view7f0903d7;

  private View view7f09039c;

  @UiThread
  public BindGoogleActivity_ViewBinding(BindGoogleActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindGoogleActivity_ViewBinding(final BindGoogleActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_hide_phone = Utils.findRequiredViewAsType(source, R.id.tv_hide_phone, "field 'tv_hide_phone'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its message; the same view becomes both the tv_commit field and the commit click target.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.et_google_code = Utils.findRequiredViewAsType(source, R.id.et_google_code, "field 'et_google_code'", EditText.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendMessage'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView so it matches sendMessage's parameter type.
        target.sendMessage(Utils.castParam(p0, "doClick", 0, "sendMessage", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'pasteKey'");
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pasteKey();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGoogleActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_hide_phone = null;
    target.tv_commit = null;
    target.et_google_code = null;
    target.et_msg_code = null;
    // Nulling tvSendCode here is what the activity's callbacks check to drop answers that arrive
    // after the screen is gone.
    target.tvSendCode = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
  }
}
