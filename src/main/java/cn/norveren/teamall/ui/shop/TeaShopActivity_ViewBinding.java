/*
 * Connects TeaShopActivity to its layout. The constructor finds the goods list and title bar under
 * the given root, by default the window's decor view, casts them into the activity's fields and
 * routes debounced clicks on the two tabs to scrollToTop and startOrderList. unbind clears these
 * fields and listeners once.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TeaShopActivity_ViewBinding implements Unbinder {
  private TeaShopActivity target;

  private View view7f090180;

  private View view7f090196;

  @UiThread
  public TeaShopActivity_ViewBinding(TeaShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaShopActivity_ViewBinding(final TeaShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_good_list, "method 'scrollToTop'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'startOrderList'");
    view7f090196 = view;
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
    TeaShopActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llTitle = null;

    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
