/*
 * Binds OrderListActivity's title bar, tab strip and pager fields to their views, and routes taps
 * on the two footer entries to backToGoodList and scrollToTop. The constructor does all the
 * binding. unbind reverses it exactly once by clearing the fields and detaching both click
 * listeners.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.flyco.tablayout.SlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view7f090180;

  private View view7f090196;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout, with the
    // quoted field name in the message.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_good_list, "method 'backToGoodList'");
    // The view is kept so unbind can later remove the listener it is given here.
    view7f090180 = view;
    // The debouncing listener forwards the tap to backToGoodList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToGoodList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'scrollToTop'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that still point at the activity.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
