/*
 * Binds FourFragment's annotated view fields to views found in the inflated layout and wires each
 * tile's click to the matching fragment method. The constructor fails when a required view is
 * absent, naming the field or method in its message. unbind reverses everything, nulling the
 * fragment's view fields and removing each tile's listener, and may run only once.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.youth.banner.Banner;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private FourFragment target;

  /**
   * Each tile view is kept so unbind can remove its listener and drop the reference.
   */
  private View llApp0View;

  private View llApp1View;

  private View llApp2View;

  private View llApp3View;

  private View llApp5View;

  private View llApp6View;

  private View llApp7View;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    // After these four assignments the fragment's view fields are non-null until unbind runs.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rc_notice = Utils.findRequiredViewAsType(source, R.id.rc_notice, "field 'rc_notice'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_app_0, "method 'startApp0'");
    llApp0View = view;
    // The debouncing listener suppresses rapid repeat clicks so a double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp0();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_1, "method 'startApp1'");
    llApp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_2, "method 'startApp2'");
    llApp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_3, "method 'startApp3'");
    llApp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_5, "method 'startNews'");
    llApp5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_6, "method 'startApp6'");
    llApp6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp6();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_7, "method 'startApp7'");
    llApp7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp7();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's spRefresh null checks detect when a late network
    // callback arrives.
    target.ll_title = null;
    target.rc_notice = null;
    target.banner = null;
    target.spRefresh = null;

    // Removing listeners and references lets the views stop holding the fragment through the click
    // callbacks.
    llApp0View.setOnClickListener(null);
    llApp0View = null;
    llApp1View.setOnClickListener(null);
    llApp1View = null;
    llApp2View.setOnClickListener(null);
    llApp2View = null;
    llApp3View.setOnClickListener(null);
    llApp3View = null;
    llApp5View.setOnClickListener(null);
    llApp5View = null;
    llApp6View.setOnClickListener(null);
    llApp6View = null;
    llApp7View.setOnClickListener(null);
    llApp7View = null;
  }
}
