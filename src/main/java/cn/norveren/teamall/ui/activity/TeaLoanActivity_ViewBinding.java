/*
 * Wires a TeaLoanActivity to its layout by finding six required views into the activity's fields.
 * Clicks on tv_next are sent through a debouncing listener to startLoadIllustration. unbind may
 * run only once; it clears those fields and removes the listener.
 */
package cn.norveren.teamall.ui.activity;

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

public class TeaLoanActivity_ViewBinding implements Unbinder {
  private TeaLoanActivity target;

  /**
   * Kept only so unbind can detach the click listener on tv_next.
   */
  private View tvNextView;

  @UiThread
  public TeaLoanActivity_ViewBinding(TeaLoanActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaLoanActivity_ViewBinding(final TeaLoanActivity target, View source) {
    this.target = target;

    View view;
    target.rc_loan = Utils.findRequiredViewAsType(source, R.id.rc_loan, "field 'rc_loan'", RecyclerView.class);
    target.tv_asset_all = Utils.findRequiredViewAsType(source, R.id.tv_asset_all, "field 'tv_asset_all'", TextView.class);
    target.tv_asset_total = Utils.findRequiredViewAsType(source, R.id.tv_asset_total, "field 'tv_asset_total'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.ll_loan_income = Utils.findRequiredViewAsType(source, R.id.ll_loan_income, "field 'll_loan_income'", LinearLayout.class);
    target.ll_loan_all = Utils.findRequiredViewAsType(source, R.id.ll_loan_all, "field 'll_loan_all'", LinearLayout.class);
    // tv_next gets only a click handler and has no field. If the id is missing, the description
    // goes into the exception.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'startLoadIllustration'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLoadIllustration();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaLoanActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_loan = null;
    target.tv_asset_all = null;
    target.tv_asset_total = null;
    target.ll_title = null;
    target.ll_loan_income = null;
    target.ll_loan_all = null;

    // Removing the listener drops the anonymous listener object, which holds a reference to the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
