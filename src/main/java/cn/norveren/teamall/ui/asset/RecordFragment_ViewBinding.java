/*
 * Looks up the fragment's list and refresh views in the inflated layout and assigns them to its
 * fields; unbind clears them again. Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong view type, so the layout must contain both rv_list and sp_refresh.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    // Kept so unbind can later null the same fields on this fragment.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // unbind runs once; a second call throws. Nulling the fields lets late callbacks see rvList as
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.spRefresh = null;
  }
}
