/*
 * Wires the five bottom-tab containers of MainActivity to its tab handler and fills three parallel
 * arrays on it, using ButterKnife's lookup helpers against a source view. Construction looks up
 * each container by id, keeps it in a field, and attaches a click listener that passes the clicked
 * container to setTabSelected. It then builds the tabs, iv_tabs and tv_tabs arrays in the fixed
 * order one to five. unbind undoes both halves and may be called only once per binding.
 */
package cn.norveren.teamall.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Kept so unbind can detach the listener set on the first tab container; the next four fields
   * play the same role for tabs two to five.
   */
  private View llTabOneView;

  private View llTabTwoView;

  private View llTabThreeView;

  private View llTabFourView;

  private View llTabFiveView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without all five
    // tab containers fails here at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "method 'setTabSelected'");
    llTabOneView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap selects the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to LinearLayout before the call; if the layout declares this id
        // on another view type, the cast throws instead of reaching setTabSelected.
        target.setTabSelected(Utils.castParam(p0, "doClick", 0, "setTabSelected", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "method 'setTabSelected'");
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabSelected(Utils.castParam(p0, "doClick", 0, "setTabSelected", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_three, "method 'setTabSelected'");
    llTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabSelected(Utils.castParam(p0, "doClick", 0, "setTabSelected", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "method 'setTabSelected'");
    llTabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabSelected(Utils.castParam(p0, "doClick", 0, "setTabSelected", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_five, "method 'setTabSelected'");
    llTabFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabSelected(Utils.castParam(p0, "doClick", 0, "setTabSelected", 0, LinearLayout.class));
      }
    });
    // Each lookup is required and so never null, which means the filter keeps all five entries.
    // Index i in tabs, iv_tabs and tv_tabs therefore always refers to the same tab; for example,
    // index 2 is ll_tab_three, iv_tab_three and tv_tab_three.
    target.tabs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'tabs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_tab_two, "field 'tabs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_tab_three, "field 'tabs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_tab_four, "field 'tabs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_tab_five, "field 'tabs'", LinearLayout.class));
    target.iv_tabs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'iv_tabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'iv_tabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'iv_tabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'iv_tabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'iv_tabs'", ImageView.class));
    target.tv_tabs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tv_tabs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.iv_tabs = null;
    target.tv_tabs = null;

    // The anonymous listeners capture the activity directly, so removing them stops a later click
    // from still calling setTabSelected on it.
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    llTabThreeView.setOnClickListener(null);
    llTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
    llTabFiveView.setOnClickListener(null);
    llTabFiveView = null;
  }
}
