/*
 * Binds NoticeDetailActivity's title container and its WebView, then clears both in unbind. The
 * title may be any ViewGroup, and unbind throws IllegalStateException if the bindings were already
 * cleared.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // The field webView is filled from the id webview_help_detail; because the id and field names
    // differ, a layout edit must keep that exact id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_help_detail, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.webView = null;
  }
}
