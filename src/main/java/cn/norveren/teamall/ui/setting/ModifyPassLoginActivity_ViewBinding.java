/*
 * Connects ModifyPassLoginActivity to its layout. The constructor looks up every annotated view by
 * id, stores it in the activity's field and routes clicks on tv_next to onNextClick; unbind undoes
 * all of this. A lookup fails with an exception naming the field when an id is missing from the
 * layout, so the layout and the fields must stay in step.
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

public class ModifyPassLoginActivity_ViewBinding implements Unbinder {
  private ModifyPassLoginActivity target;

  private View view2131297148;

  @UiThread
  public ModifyPassLoginActivity_ViewBinding(ModifyPassLoginActivity target) {
    // The decor view is the window's root, so this form only works once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassLoginActivity_ViewBinding(final ModifyPassLoginActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // The description string is what the missing-view error reports, so it names both the field
    // and the handler bound to this id.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // The clicked view is kept in a field so unbind can detach its listener later.
    view2131297148 = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a double tap does not run onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_pass_new = Utils.findRequiredViewAsType(source, R.id.et_pass_new, "field 'et_pass_new'", EditText.class);
    target.et_pass_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_pass_new_confirm, "field 'et_pass_new_confirm'", EditText.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.tv_pass_new = Utils.findRequiredViewAsType(source, R.id.tv_pass_new, "field 'tv_pass_new'", TextView.class);
    target.tv_pass_new_confirm = Utils.findRequiredViewAsType(source, R.id.tv_pass_new_confirm, "field 'tv_pass_new_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassLoginActivity target = this.target;
    // A second call throws because target is already null, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets code that runs later test a field for null to learn that the screen
    // is gone.
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.et_pass = null;
    target.et_pass_new = null;
    target.et_pass_new_confirm = null;
    target.tv_pass = null;
    target.tv_pass_new = null;
    target.tv_pass_new_confirm = null;

    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
