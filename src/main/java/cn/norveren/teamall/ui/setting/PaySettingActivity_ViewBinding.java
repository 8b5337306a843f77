/*
 * Binds the payment settings screen's title bar and three status text views into the activity's
 * fields. It also routes taps on three row views to onBankSettingClick, onAlipaySettingClick and
 * onWechatSettingClick through debouncing listeners. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind clears the fields
 * and detaches the listeners, and it can run only once.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class PaySettingActivity_ViewBinding implements Unbinder {
  private PaySettingActivity target;

  /**
   * The activity has no fields for these row views, so they are kept only to let unbind detach
   * their listeners.
   */
  private View llSettingBankView;
  private View llSettingAlipayView;
  private View llSettingWechatView;

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target) {
    // The lookup starts from the decor view, so the layout must already be in the window;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the member in that error.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tv_status_bank = Utils.findRequiredViewAsType(source, R.id.tv_status_bank, "field 'tv_status_bank'", TextView.class);
    target.tv_status_alipay = Utils.findRequiredViewAsType(source, R.id.tv_status_alipay, "field 'tv_status_alipay'", TextView.class);
    target.tv_status_wechat = Utils.findRequiredViewAsType(source, R.id.tv_status_wechat, "field 'tv_status_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_bank, "method 'onBankSettingClick'");
    llSettingBankView = view;
    // Debouncing makes a burst of rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_alipay, "method 'onAlipaySettingClick'");
    llSettingAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipaySettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wechat, "method 'onWechatSettingClick'");
    llSettingWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatSettingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySettingActivity target = this.target;
    // The null target marks bindings as cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_status_bank = null;
    target.tv_status_alipay = null;
    target.tv_status_wechat = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // a listener that reaches the activity.
    llSettingBankView.setOnClickListener(null);
    llSettingBankView = null;
    llSettingAlipayView.setOnClickListener(null);
    llSettingAlipayView = null;
    llSettingWechatView.setOnClickListener(null);
    llSettingWechatView = null;
  }
}
