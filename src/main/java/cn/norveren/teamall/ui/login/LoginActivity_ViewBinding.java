/*
 * Binds LoginActivity's views and routes four click sources to its methods: login, password
 * hiding, forgotten password and registration. The login view and the password toggle become
 * activity fields and also get listeners, while the forgot and register views only get listeners.
 * Every view with a listener is kept in this binding, so unbind can detach the listener after it
 * has cleared the activity's fields.
 */
package cn.norveren.teamall.ui.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;

  private View ivPasswordHideView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the method, so a missing tv_login fails once, with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClick'");
    // castView checks that the view already found is a TextView; a view of a different class
    // throws here.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Debounced, so a quick second tap before the posted reset runs does not start a second login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'hidePassword'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    ivPasswordHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView before it is passed to hidePassword, which
        // therefore receives the clicked icon itself.
        target.hidePassword(Utils.castParam(p0, "doClick", 0, "hidePassword", 0, ImageView.class));
      }
    });
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'toRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.etUserPhone = null;
    target.ivPasswordHide = null;
    target.etUserPassword = null;
    target.llTitle = null;

    // Listeners are removed after the fields are nulled; each anonymous listener holds the
    // activity, so leaving one in place would keep the activity reachable from its view.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivPasswordHideView.setOnClickListener(null);
    ivPasswordHideView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
