/*
 * Links the settings screen to SettingActivity: two views become fields, and four rows become
 * click targets for onVersionClick, startHelp, onLogoutClick and onAboutClick. The rows are not
 * stored on the activity; each is kept in a field here only so unbind can remove its listener.
 * Every id is required, and unbind must follow the constructor exactly once.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the ll_version row for unbind; the activity has no field for it.
   */
  private View llVersionView;

  private View llHelpView;

  private View llLoginOutView;

  private View llAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The message names only the method because this row binds a click handler and no field.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onVersionClick'");
    llVersionView = view;
    // Debouncing drops a repeat tap that lands before clicks are re-enabled, so a double tap on a
    // row calls its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'startHelp'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onLogoutClick'");
    llLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onAboutClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_version = null;

    // Removing the listeners releases the captured target. Each stored view is non-null here
    // because the constructor set all four.
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llLoginOutView.setOnClickListener(null);
    llLoginOutView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
