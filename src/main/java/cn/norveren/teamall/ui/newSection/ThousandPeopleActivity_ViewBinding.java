/*
 * Connects ThousandPeopleActivity's annotated fields to views found under a root view, and routes
 * taps on two views to startExchange and startFrozen. The one-argument constructor uses the
 * window's decor view as that root. unbind clears every field and both click listeners, and a
 * second call throws IllegalStateException.
 */
package cn.norveren.teamall.ui.newSection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ThousandPeopleActivity_ViewBinding implements Unbinder {
  private ThousandPeopleActivity target;

  /**
   * The two tapped views are kept only so that unbind can detach their click listeners.
   */
  private View view7f0903df;

  private View view7f0903e0;

  @UiThread
  public ThousandPeopleActivity_ViewBinding(ThousandPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThousandPeopleActivity_ViewBinding(final ThousandPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at binding time when the id is absent or the view is not of the stated
    // type; the quoted name goes into that error.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_danmu = Utils.findRequiredViewAsType(source, R.id.ll_danmu, "field 'll_danmu'", LinearLayout.class);
    target.iv_avatar_danmu = Utils.findRequiredViewAsType(source, R.id.iv_avatar_danmu, "field 'iv_avatar_danmu'", ImageView.class);
    target.tv_content_danmu = Utils.findRequiredViewAsType(source, R.id.tv_content_danmu, "field 'tv_content_danmu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_exchange, "method 'startExchange'");
    view7f0903df = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps opens the exchange
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_frozen, "method 'startFrozen'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFrozen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThousandPeopleActivity target = this.target;
    // Clearing this.target first makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's callbacks test ll_title and tv_next for null to find out that this has
    // happened.
    target.ll_title = null;
    target.tv_next = null;
    target.refreshLayout = null;
    target.iv_common_back = null;
    target.rv_list = null;
    target.ll_danmu = null;
    target.iv_avatar_danmu = null;
    target.tv_content_danmu = null;

    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
