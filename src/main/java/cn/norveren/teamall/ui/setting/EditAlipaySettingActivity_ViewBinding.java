/*
 * Butter Knife binding for EditAlipaySettingActivity. The constructor finds each required view in
 * the given root, stores it in the activity's fields and wires the save button to onNextClick.
 * unbind nulls those fields and removes the listener, and may run only once per binding.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class EditAlipaySettingActivity_ViewBinding implements Unbinder {
  private EditAlipaySettingActivity target;

  /**
   * The save button is kept here so unbind can remove its click listener.
   */
  private View view7f09037c;

  @UiThread
  public EditAlipaySettingActivity_ViewBinding(EditAlipaySettingActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAlipaySettingActivity_ViewBinding(final EditAlipaySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f09037c = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onNextClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.tv_no_type = Utils.findRequiredViewAsType(source, R.id.tv_no_type, "field 'tv_no_type'", TextView.class);
    target.et_pass_pay = Utils.findRequiredViewAsType(source, R.id.et_pass_pay, "field 'et_pass_pay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAlipaySettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.et_no = null;
    target.tv_no_type = null;
    target.et_pass_pay = null;

    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
  }
}
