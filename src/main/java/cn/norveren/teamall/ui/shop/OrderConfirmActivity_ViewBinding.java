/*
 * Binds the order confirmation screen into OrderConfirmActivity: the address block, buyer and
 * goods text, picture and two total-price views become fields, and two views get click handlers.
 * The address block cl_address is both a field and the trigger for chooseAddress, while tv_pay
 * only triggers commitOrder. The constructor looks up all fifteen ids before returning; unbind
 * clears the fourteen fields, then removes both listeners, and may run only once.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Same view as target.cl_address, kept separately so its listener can still be removed once the
   * target's fields are null.
   */
  private View clAddressView;

  private View tvPayView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'cl_address' and method 'chooseAddress'");
    // castView checks the view already found against ConstraintLayout, so changing the element
    // type at this id breaks binding.
    target.cl_address = Utils.castView(view, R.id.cl_address, "field 'cl_address'", ConstraintLayout.class);
    clAddressView = view;
    // A tap on the address block calls chooseAddress once even if repeated quickly, because the
    // debouncing listener ignores clicks until they are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    target.tv_default_address_no = Utils.findRequiredViewAsType(source, R.id.tv_default_address_no, "field 'tv_default_address_no'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    // ll_title only needs to be a ViewGroup, so any container at that id passes the cast check.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_good_title = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.iv_good_pic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'iv_good_pic'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // tv_total_price and tv_total_price1 are separate required views; both must exist in the
    // layout.
    target.tv_total_price1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price1, "field 'tv_total_price1'", TextView.class);
    // tv_pay has no field on the activity; tvPayView is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'commitOrder'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_address = null;
    target.tv_default_address_no = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_default = null;
    target.ll_title = null;
    target.tv_count = null;
    target.tv_good_title = null;
    target.tv_good_price = null;
    target.tv_spec = null;
    target.iv_good_pic = null;
    target.tv_total_price = null;
    target.tv_total_price1 = null;

    clAddressView.setOnClickListener(null);
    clAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
