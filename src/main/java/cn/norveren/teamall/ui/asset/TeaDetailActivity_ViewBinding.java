/*
 * Binds views and click handlers to the detail activity. The constructor looks up each view by id
 * under a root view, stores it in the matching activity field, and attaches a click listener to
 * each of five clickable views; the listener calls the activity's handler method. Those five views
 * are kept in fields so unbind can detach their listeners. unbind clears every field it set and
 * may run only once per instance.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TeaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TeaDetailActivity target;

  /**
   * Each clickable view is held here so unbind can remove the listener it was given.
   */
  private View view7f0903bd;

  private View view7f09017d;

  private View view7f090122;

  private View view7f09016f;

  private View view7f09013e;

  @UiThread
  public TeaDetailActivity_ViewBinding(TeaDetailActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaDetailActivity_ViewBinding(final TeaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type, so a layout change shows up at bind time.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_coin_unit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tv_coin_unit'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balance_cny = Utils.findRequiredViewAsType(source, R.id.tv_balance_cny, "field 'tv_balance_cny'", TextView.class);
    target.tv_task_process_value = Utils.findRequiredViewAsType(source, R.id.tv_task_process_value, "field 'tv_task_process_value'", TextView.class);
    target.view_process_back = Utils.findRequiredView(source, R.id.view_process_back, "field 'view_process_back'");
    target.view_process_front = Utils.findRequiredView(source, R.id.view_process_front, "field 'view_process_front'");
    target.tv_task_process_title = Utils.findRequiredViewAsType(source, R.id.tv_task_process_title, "field 'tv_task_process_title'", TextView.class);
    target.tv_balance_can_use = Utils.findRequiredViewAsType(source, R.id.tv_balance_can_use, "field 'tv_balance_can_use'", TextView.class);
    target.tv_balance_frozen = Utils.findRequiredViewAsType(source, R.id.tv_balance_frozen, "field 'tv_balance_frozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'startRecord'");
    view7f0903bd = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not start the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frozen, "method 'startFrozenActivity'");
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFrozenActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onBackClick'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_can_use, "method 'onBalanceCanUserClick'");
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceCanUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'showRule'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaDetailActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no references to its views after
    // unbinding.
    target.ll_title = null;
    target.rv_list = null;
    target.tv_coin_unit = null;
    target.tv_balance = null;
    target.tv_balance_cny = null;
    target.tv_task_process_value = null;
    target.view_process_back = null;
    target.view_process_front = null;
    target.tv_task_process_title = null;
    target.tv_balance_can_use = null;
    target.tv_balance_frozen = null;

    // Removing each listener breaks the link from the view back to the activity before the held
    // view is dropped.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
