/*
 * Attaches InputGoogleKeyActivity's title bar, next button and key input to views found under a
 * root view, and routes taps on the next button to checkKey and taps on the paste control to
 * pasteKey. unbind reverses this once by clearing the activity's view fields and removing both
 * click listeners, and a second call throws.
 */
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

public class InputGoogleKeyActivity_ViewBinding implements Unbinder {
  private InputGoogleKeyActivity target;

  private View ivNextView;

  private View tvPasteView;

  @UiThread
  public InputGoogleKeyActivity_ViewBinding(InputGoogleKeyActivity target) {
    // Searches the window's decor view, so this constructor has to run after the content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputGoogleKeyActivity_ViewBinding(final InputGoogleKeyActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // One lookup serves both the iv_next field and its checkKey listener, and the description
    // names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'checkKey'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", TextView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkKey();
      }
    });
    target.tv_google_key = Utils.findRequiredViewAsType(source, R.id.tv_google_key, "field 'tv_google_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'pasteKey'");
    // tv_paste has no activity field, so this reference is the only way unbind can reach it to
    // drop the listener.
    tvPasteView = view;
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
    InputGoogleKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.iv_next = null;
    target.tv_google_key = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
  }
}
