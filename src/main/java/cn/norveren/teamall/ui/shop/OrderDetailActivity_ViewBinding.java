/*
 * Binds nineteen views of the order detail screen into OrderDetailActivity and later clears them.
 * No listeners are installed here, so tv_button, tv_confirm_received and tv_see_post are only
 * fields and no click on them is routed by this binding. The constructor stops with
 * IllegalStateException at the first missing or mistyped id, and the fields after that id stay
 * unset.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Lookups start at the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Every view here is required, including ones a given order state may hide, so the layout must
    // always contain all nineteen ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_good_title = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.iv_good_pic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'iv_good_pic'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    // ll_button must be a LinearLayout; a different container class at this id fails the cast.
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    // tv_confirm_received is bound as a plain TextView, the same as tv_button and tv_see_post.
    target.tv_confirm_received = Utils.findRequiredViewAsType(source, R.id.tv_confirm_received, "field 'tv_confirm_received'", TextView.class);
    target.tv_order_time_post = Utils.findRequiredViewAsType(source, R.id.tv_order_time_post, "field 'tv_order_time_post'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_see_post = Utils.findRequiredViewAsType(source, R.id.tv_see_post, "field 'tv_see_post'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no target, and a repeated unbind throws rather than touching a
    // released activity.
    this.target = null;

    // Fields are cleared in the order they were bound; no listener depends on them, so the order
    // carries no dependency.
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_count = null;
    target.tv_good_title = null;
    target.tv_good_price = null;
    target.tv_spec = null;
    target.iv_good_pic = null;
    target.tv_total_price = null;
    target.tv_order_no = null;
    target.ll_title = null;
    target.tv_order_status = null;
    target.tv_button = null;
    target.ll_button = null;
    target.tv_confirm_received = null;
    target.tv_order_time_post = null;
    target.tv_post = null;
    target.tv_order_time = null;
    target.tv_see_post = null;
  }
}
