/*
 * Wires AddAddressActivity's views without reflection. The constructor looks up each required view
 * under the source root and assigns it straight into the activity's package-visible fields. It
 * also attaches click handlers that route the address field to selectAddress and the commit button
 * to commitNewAddress. Both clickable views are kept so that unbind can detach their listeners
 * after clearing the field references.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.kyleduo.switchbutton.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds the address text view so unbind can remove its click listener.
   */
  private View view7f09040a;

  private View view7f090319;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The window's decor view is used as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'tv_user_address' and method 'selectAddress'");
    target.tv_user_address = Utils.castView(view, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    view7f09040a = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so one tap
    // opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.et_user_address_detail = Utils.findRequiredViewAsType(source, R.id.et_user_address_detail, "field 'et_user_address_detail'", EditText.class);
    target.et_user_post_code = Utils.findRequiredViewAsType(source, R.id.et_user_post_code, "field 'et_user_post_code'", EditText.class);
    target.sb_default = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sb_default'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitNewAddress'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitNewAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws. The target is cleared before the views are, so the binding no longer
    // refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_delete = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.tv_user_address = null;
    target.et_user_address_detail = null;
    target.et_user_post_code = null;
    target.sb_default = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
