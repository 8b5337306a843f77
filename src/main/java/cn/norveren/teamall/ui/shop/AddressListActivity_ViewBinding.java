/*
 * Wires AddressListActivity's title bar and RecyclerView into its fields and routes clicks on the
 * add-address button to startAddAddress. The button view is kept so that unbind can detach its
 * listener after clearing the field references.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f0902e7;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The add-address button is the only view here with a listener. It is kept in view7f0902e7 so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "method 'startAddAddress'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAddAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Calling unbind twice throws. The target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rv_list = null;

    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
