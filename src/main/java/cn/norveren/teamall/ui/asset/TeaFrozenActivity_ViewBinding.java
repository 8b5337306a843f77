/*
 * Butter Knife binding for TeaFrozenActivity. The constructor looks up each bound view under the
 * source view and assigns it to the activity's field. It also attaches debounced click listeners
 * that call showSelectDialog and startFrozenDetail. unbind nulls those fields and detaches the
 * listeners, and it may run only once.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TeaFrozenActivity_ViewBinding implements Unbinder {
  private TeaFrozenActivity target;

  /**
   * Kept, like startFrozenDetailView, so unbind can remove the listener it set.
   */
  private View llWarnView;

  private View startFrozenDetailView;

  @UiThread
  public TeaFrozenActivity_ViewBinding(TeaFrozenActivity target) {
    // With no source view given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaFrozenActivity_ViewBinding(final TeaFrozenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balance_cny = Utils.findRequiredViewAsType(source, R.id.tv_balance_cny, "field 'tv_balance_cny'", TextView.class);
    target.ll_frozen = Utils.findRequiredViewAsType(source, R.id.ll_frozen, "field 'll_frozen'", LinearLayout.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    View view;
    // ll_warn is looked up once and serves both the llWarn field and the click handler, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_warn, "field 'llWarn' and method 'showSelectDialog'");
    target.llWarn = Utils.castView(view, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    llWarnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the renewal dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectDialog();
      }
    });
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_frozen_detail, "method 'startFrozenDetail'");
    startFrozenDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFrozenDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaFrozenActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rv_list = null;
    target.tv_balance = null;
    target.tv_balance_cny = null;
    target.ll_frozen = null;
    target.tv_frozen = null;
    target.llWarn = null;
    target.tv_warn = null;

    // Removing the listeners drops their references to the activity.
    llWarnView.setOnClickListener(null);
    llWarnView = null;
    startFrozenDetailView.setOnClickListener(null);
    startFrozenDetailView = null;
  }
}
