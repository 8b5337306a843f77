/*
 * Binds the web view, the close label and the title row of TCaptchaAuthActivity by looking each id
 * up under a root view and writing it into the activity's field, and unbind clears those fields
 * again. Each lookup is required, so a layout missing one of the ids fails here at construction.
 */
package cn.norveren.teamall.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TCaptchaAuthActivity_ViewBinding implements Unbinder {
  private TCaptchaAuthActivity target;

  @UiThread
  public TCaptchaAuthActivity_ViewBinding(TCaptchaAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCaptchaAuthActivity_ViewBinding(TCaptchaAuthActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_auth, "field 'webview'", WebView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCaptchaAuthActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_close = null;
    target.ll_title = null;
  }
}
