/*
 * Connects the activity's fields and click handlers to views in its layout. Each view is looked up
 * by id under a root view, then cast to the field's type. Each clickable view gets a
 * DebouncingOnClickListener that calls the matching activity method. It is also kept in a private
 * field so that unbind can detach its listener. unbind nulls the activity's view fields, which the
 * activity's network callbacks check through ll_title. It may run only once.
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

public class FinancialOrderListActivity_ViewBinding implements Unbinder {
  private FinancialOrderListActivity target;

  private View view2131297252;

  private View view2131297088;

  private View view2131297243;

  private View view2131297227;

  private View view2131297051;

  private View view2131297337;

  @UiThread
  public FinancialOrderListActivity_ViewBinding(FinancialOrderListActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialOrderListActivity_ViewBinding(final FinancialOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvTable'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // tv_start_time is both a field and a click target, so it is found once, cast for the field,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'selectStartTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'selectEndTime'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime();
      }
    });
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_filter'", ImageView.class);
    target.dropdown_layout = Utils.findRequiredViewAsType(source, R.id.dropdown_layout, "field 'dropdown_layout'", DropdownLayout.class);
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_name, "field 'spinner'", BetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'showSpinner'");
    target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinner();
      }
    });
    // tv_reset is bound only to a method. Its view is kept solely so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'resetFilter'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmFilter'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhe, "method 'hideSelectView'");
    view2131297337 = view;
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
    FinancialOrderListActivity target = this.target;
    // target is cleared below, so a second call reaches this check and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.ivBack = null;
    // With ll_title null, late responses in the activity return early instead of updating dead
    // views.
    target.ll_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_filter = null;
    target.dropdown_layout = null;
    target.line_2 = null;
    target.spinner = null;
    target.tvSpinner = null;

    // Removing each listener drops the views' reference to the activity through the listener's
    // captured target.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
  }
}
