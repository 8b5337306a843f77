/*
 * Binds UnlockDetailActivity's refresh layout, title and list to layout views by id, and clears
 * the three fields in unbind. The one-argument constructor searches the window's decor view, so
 * binding must happen after the activity's content view is set.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class UnlockDetailActivity_ViewBinding implements Unbinder {
  private UnlockDetailActivity target;

  @UiThread
  public UnlockDetailActivity_ViewBinding(UnlockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockDetailActivity_ViewBinding(final UnlockDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockDetailActivity target = this.target;
    // Checking target first makes a repeated unbind throw instead of writing nulls a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llTitle = null;
    target.rv_list = null;
  }
}
