/*
 * Connects a LoanOrderListActivity to its layout by finding each required view under a root view,
 * storing it in the activity's fields, and attaching click handlers that forward to the activity's
 * date, spinner and filter methods. The constructor must run once the layout exists, because a
 * missing or wrongly typed view makes the lookup throw. Each view that gets a click handler is
 * also kept in a field here, so unbind can detach that handler. unbind then clears the activity's
 * view fields and may run only once.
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

public class LoanOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LoanOrderListActivity target;

  /**
   * This field and the five below it are held only so unbind can remove their click listeners.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSpinnerView;

  private View tvResetView;

  private View tvConfirmView;

  private View viewZheView;

  /**
   * Binds against the window's decor view, so any id in the activity's content tree can be found.
   * The activity's content must already be set.
   */
  @UiThread
  public LoanOrderListActivity_ViewBinding(LoanOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanOrderListActivity_ViewBinding(final LoanOrderListActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler: it is found once, cast into
    // the field, then kept for unbind.
    View view;
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvTable'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // If tv_start_time is not in the layout, this description becomes part of the exception
    // message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'selectStartTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls selectStartTime once.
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
    // The field iv_filter is bound to the view id iv_scan; the field name and the id differ.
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
    // tv_reset, tv_confirm and view_zhe get only a click handler and have no field in the
    // activity.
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
    LoanOrderListActivity target = this.target;
    // A second call throws IllegalStateException rather than doing nothing.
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

    // Removing each listener drops the anonymous listener object, which holds a reference to the
    // activity.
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
