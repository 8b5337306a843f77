/*
 * Binds TeaOrderIncomeActivity's views and click handlers from a root view, and releases them in
 * unbind. The constructor looks up each id under source and assigns the activity's fields. For the
 * six clickable views it keeps a reference and sets a listener that calls the matching activity
 * method. unbind clears those fields and listeners, after which the activity's reply callbacks see
 * ll_title as null.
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

public class TeaOrderIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private TeaOrderIncomeActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View viewStartTime;
  private View viewEndTime;
  private View viewSpinner;
  private View viewReset;
  private View viewConfirm;
  private View viewZhe;

  @UiThread
  public TeaOrderIncomeActivity_ViewBinding(TeaOrderIncomeActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaOrderIncomeActivity_ViewBinding(final TeaOrderIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvTable'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    // A view that carries both a field and a click method is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'selectStartTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewStartTime = view;
    // DebouncingOnClickListener ignores a repeat click that follows too closely, so a double tap
    // does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'selectEndTime'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    viewEndTime = view;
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
    viewSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinner();
      }
    });
    // tv_reset, tv_confirm and view_zhe have click methods but no fields in the activity.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'resetFilter'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmFilter'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhe, "method 'hideSelectView'");
    viewZhe = view;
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
    TeaOrderIncomeActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.ivBack = null;
    // The activity's reply callbacks test ll_title before touching views, and this null is what
    // stops them.
    target.ll_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_filter = null;
    target.dropdown_layout = null;
    target.line_2 = null;
    target.spinner = null;
    target.tvSpinner = null;

    // Removing each listener drops its reference to target.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSpinner.setOnClickListener(null);
    viewSpinner = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewZhe.setOnClickListener(null);
    viewZhe = null;
  }
}
