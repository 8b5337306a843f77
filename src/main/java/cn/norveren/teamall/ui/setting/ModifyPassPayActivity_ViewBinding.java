/*
 * Connects ModifyPassPayActivity to its layout. The constructor looks up each annotated view by id
 * into the activity's fields and wires two click handlers: tv_next to onNextClick and tv_send_code
 * to sendMessage. unbind reverses all of it. The activity's network callbacks rely on unbind
 * nulling tvSendCode to notice that the screen is gone.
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

public class ModifyPassPayActivity_ViewBinding implements Unbinder {
  private ModifyPassPayActivity target;

  private View view2131297148;

  private View view2131297239;

  @UiThread
  public ModifyPassPayActivity_ViewBinding(ModifyPassPayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassPayActivity_ViewBinding(final ModifyPassPayActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach the listener it set.
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the TextView that onNextClick declares as its
        // parameter, and fails with an error naming the method if the types differ.
        target.onNextClick(Utils.castParam(p0, "doClick", 0, "onNextClick", 0, TextView.class));
      }
    });
    target.et_pass_new = Utils.findRequiredViewAsType(source, R.id.et_pass_new, "field 'et_pass_new'", EditText.class);
    target.et_pass_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_pass_new_confirm, "field 'et_pass_new_confirm'", EditText.class);
    target.et_message_code = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'et_message_code'", EditText.class);
    // One lookup serves both the field and the click handler, as the description string records
    // for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendMessage'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassPayActivity target = this.target;
    // Calling unbind a second time throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.et_pass_new = null;
    target.et_pass_new_confirm = null;
    target.et_message_code = null;
    // Clearing tvSendCode is what makes the activity's pending verify and send-code callbacks
    // return early.
    target.tvSendCode = null;

    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
