/*
 * Connects ResetPasswordActivity's nine annotated view fields to views found under a root. Clicks
 * on four of those views go through debouncing listeners to sendMessage, onResetClick,
 * hidePassword and hidePasswordConfirm. A view that is both a field and a click target is looked
 * up once, cast into the field and also kept privately for unbind. The activity's late-reply
 * checks depend on unbind setting tvSendCode and tv_commit to null. A second unbind throws.
 */
package cn.norveren.teamall.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These click-target views are held only so unbind can detach their listeners.
   */
  private View sendMessageView;

  private View commitView;

  private View passwordHideView;

  private View passwordHideConfirmView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserMessage = Utils.findRequiredViewAsType(source, R.id.et_user_message, "field 'etUserMessage'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    target.etUserPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_user_password_confirm, "field 'etUserPasswordConfirm'", EditText.class);
    // The error description names both the field and the method, so a missing view points at
    // either use.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendMessage'");
    // castView throws if the view is not a TextView; the same object then serves as both field and
    // click target.
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onResetClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'hidePassword'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    passwordHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the ImageView parameter; the listener is on the
        // icon itself, so p0 is the icon whose selected state hidePassword flips.
        target.hidePassword(Utils.castParam(p0, "doClick", 0, "hidePassword", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide_confirm, "field 'ivPasswordHideConfirm' and method 'hidePasswordConfirm'");
    target.ivPasswordHideConfirm = Utils.castView(view, R.id.iv_password_hide_confirm, "field 'ivPasswordHideConfirm'", ImageView.class);
    passwordHideConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePasswordConfirm(Utils.castParam(p0, "doClick", 0, "hidePasswordConfirm", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The null target marks cleared bindings, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.etUserPhone = null;
    target.etUserMessage = null;
    target.etUserPassword = null;
    target.etUserPasswordConfirm = null;
    // The activity's callbacks test these two fields to drop replies that arrive after unbinding.
    target.tvSendCode = null;
    target.tv_commit = null;
    target.ivPasswordHide = null;
    target.ivPasswordHideConfirm = null;

    // Listeners are detached before the references are dropped, so the views stop holding handlers
    // that reach the activity.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    passwordHideView.setOnClickListener(null);
    passwordHideView = null;
    passwordHideConfirmView.setOnClickListener(null);
    passwordHideConfirmView = null;
  }
}
