/*
 * Wires TeaOrderListActivity's views and click handlers from a root view, and removes that wiring
 * again in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. Six views also get a debounced click listener that calls the matching activity
 * method, and the binder keeps its own reference to each of them so unbind can detach the
 * listeners. unbind can run only once after construction, because it clears the target and throws
 * on a second call.
 */
package cn.norveren.teamall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;
import cn.norveren.teamall.widget.DropdownLayout;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public class TeaOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private TeaOrderListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSpinnerView;

  private View tvResetView;

  private View tvConfirmView;

  private View viewZheView;

  @UiThread
  public TeaOrderListActivity_ViewBinding(TeaOrderListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaOrderListActivity_ViewBinding(final TeaOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvTable'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'selectStartTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    // The debounced listener ignores repeat clicks until the current one has been handled, so a
    // fast double tap calls selectStartTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'selectEndTime'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime();
      }
    });
    // iv_filter is looked up under the iv_scan id, not under an id matching its own name.
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_filter'", ImageView.class);
    target.dropdown_layout = Utils.findRequiredViewAsType(source, R.id.dropdown_layout, "field 'dropdown_layout'", DropdownLayout.class);
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_name, "field 'spinner'", BetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'showSpinner'");
    target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    tvSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinner();
      }
    });
    // tv_reset, tv_confirm and view_zhe have no activity field; only their views are kept here,
    // for detaching the listeners.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'resetFilter'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmFilter'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhe, "method 'hideSelectView'");
    viewZheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSelectView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before anything is cleared, so any later call sees
    // null at the check and throws IllegalStateException.
    TeaOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.ivBack = null;
    target.ll_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_filter = null;
    target.dropdown_layout = null;
    target.line_2 = null;
    target.spinner = null;
    target.tvSpinner = null;

    // Each anonymous listener holds the activity, so removing the listeners stops these views from
    // calling into it after unbind.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSpinnerView.setOnClickListener(null);
    tvSpinnerView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    viewZheView.setOnClickListener(null);
    viewZheView = null;
  }
}
