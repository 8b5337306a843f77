/*
 * Binds the views of the UnBindGoogleActivity layout to the activity's fields and sends their
 * clicks to its handlers, and unbind undoes that. The two-argument constructor does every lookup
 * in order. It keeps the three clickable views in fields so unbind can remove their listeners. The
 * one-argument form searches the activity's window decor view. Each listener is a
 * DebouncingOnClickListener, so quick repeat taps are dropped. unbind can run only once per
 * binding.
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

public class UnBindGoogleActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  private UnBindGoogleActivity target;

  private View viewTvCommit;

  private View viewTvSendCode;

  private View viewTvPaste;

  @UiThread
  public UnBindGoogleActivity_ViewBinding(UnBindGoogleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindGoogleActivity_ViewBinding(final UnBindGoogleActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_hide_phone = Utils.findRequiredViewAsType(source, R.id.tv_hide_phone, "field 'tv_hide_phone'", TextView.class);
    // Looked up once as a plain View because it is both the tv_commit field and the click source
    // for commit. The description string is the text used if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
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
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view to the TextView parameter that sendMessage declares.
        target.sendMessage(Utils.castParam(p0, "doClick", 0, "sendMessage", 0, TextView.class));
      }
    });
    // tv_paste only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'pasteKey'");
    viewTvPaste = view;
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
    UnBindGoogleActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_hide_phone = null;
    target.tv_commit = null;
    target.et_google_code = null;
    target.et_msg_code = null;
    target.tvSendCode = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvPaste.setOnClickListener(null);
    viewTvPaste = null;
  }
}
