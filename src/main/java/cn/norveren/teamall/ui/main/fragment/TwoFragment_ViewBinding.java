/*
 * Binds TwoFragment's title bar, list and refresh layout within the root view it is given, and
 * nulls them on unbind. Only the two-argument constructor exists, so the caller must pass the
 * inflated root. The fields can be used from binding until unbind.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    // Throws if ll_title in the layout is not a RelativeLayout.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.rv_list = null;
    target.spRefresh = null;
  }
}
