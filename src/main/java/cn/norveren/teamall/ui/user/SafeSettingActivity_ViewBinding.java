/*
 * Binds the security settings screen into SafeSettingActivity: a title bar and three status or
 * name labels become fields, and five rows become click targets. Each row's view is kept only in
 * this binding, and its listener calls one activity method. unbind clears the four fields before
 * detaching all five listeners. Construction requires every id, and unbind must be called exactly
 * once.
 */
package cn.norveren.teamall.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  /**
   * Row views are not fields of the activity, so these five references are the only way unbind can
   * reach their listeners.
   */
  private View llPassLoginView;

  private View llPassPayView;

  private View llGoogleCodeView;

  private View llIdcardView;

  private View llBindMallView;

  @UiThread
  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    // ll_title must be a RelativeLayout here; the cast check rejects any other container.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
    target.tv_mall_status = Utils.findRequiredViewAsType(source, R.id.tv_mall_status, "field 'tv_mall_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_google_status = Utils.findRequiredViewAsType(source, R.id.tv_google_status, "field 'tv_google_status'", TextView.class);
    // The message names only onPassLoginClick because the row binds a method and no field.
    view = Utils.findRequiredView(source, R.id.ll_pass_login, "method 'onPassLoginClick'");
    llPassLoginView = view;
    // The debouncing listener drops a second tap that arrives before clicks are re-enabled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_pay, "method 'onPassPayClick'");
    llPassPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_code, "method 'clickGoogleCode'");
    llGoogleCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoogleCode();
      }
    });
    // The ll_idcard row calls startCredit; the id and method names differ.
    view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'startCredit'");
    llIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_mall, "method 'bindMall'");
    llBindMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_mall_status = null;
    target.tv_name = null;
    target.tv_google_status = null;

    // Listeners are removed after the fields are cleared; the stored views still point at the
    // rows, so this order is safe to keep or swap.
    llPassLoginView.setOnClickListener(null);
    llPassLoginView = null;
    llPassPayView.setOnClickListener(null);
    llPassPayView = null;
    llGoogleCodeView.setOnClickListener(null);
    llGoogleCodeView = null;
    llIdcardView.setOnClickListener(null);
    llIdcardView = null;
    llBindMallView.setOnClickListener(null);
    llBindMallView = null;
  }
}
