/*
 * Connects OrderSuccessActivity to its layout. The constructor looks up the title view and the two
 * button views under the given root, which by default is the window's decor view. It stores the
 * title in the activity's field and routes clicks on the buttons to startGoodList and
 * startOrderList. unbind reverses all of this and can run only once.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  private View view7f0903e2;

  private View view7f0903e3;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field or method in
    // the message.
    target.tv_title = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    view = Utils.findRequiredView(source, R.id.tv_start_good_list, "method 'startGoodList'");
    view7f0903e2 = view;
    // The debounced listener keeps a rapid repeat tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGoodList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_order_list, "method 'startOrderList'");
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrderList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
  }
}
