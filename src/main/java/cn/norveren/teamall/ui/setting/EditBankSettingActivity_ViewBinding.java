/*
 * Butter Knife binding for EditBankSettingActivity. It finds the title bar, save button, bank
 * label and input fields in a root view and stores them in the activity. It wires two click
 * targets: the save button to onNextClick and the bank row to chooseBank. unbind nulls the fields,
 * removes both listeners and may run only once.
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

public class EditBankSettingActivity_ViewBinding implements Unbinder {
  private EditBankSettingActivity target;

  /**
   * The save button, kept so unbind can remove its listener.
   */
  private View view7f09037c;

  /**
   * The bank selection row is bound only for its click and is stored in no activity field.
   */
  private View view7f0901b1;

  @UiThread
  public EditBankSettingActivity_ViewBinding(EditBankSettingActivity target) {
    // The decor view is used as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankSettingActivity_ViewBinding(final EditBankSettingActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // If an id is missing, findRequiredView throws with this description, which names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f09037c = view;
    // Debounced, so quick repeated taps give one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
    target.et_bank_no_confirm = Utils.findRequiredViewAsType(source, R.id.et_bank_no_confirm, "field 'et_bank_no_confirm'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.et_pass_pay = Utils.findRequiredViewAsType(source, R.id.et_pass_pay, "field 'et_pass_pay'", EditText.class);
    // ll_setting_bank is looked up only to hang the chooseBank listener on it.
    view = Utils.findRequiredView(source, R.id.ll_setting_bank, "method 'chooseBank'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankSettingActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.et_bank_name = null;
    target.et_bank_no = null;
    target.et_bank_no_confirm = null;
    target.tv_bank = null;
    target.et_pass_pay = null;

    // Both listeners are removed so the views stop holding the anonymous classes that reference
    // the activity.
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
