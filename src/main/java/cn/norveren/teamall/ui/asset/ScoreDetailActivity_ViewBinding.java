/*
 * Finds the activity's views in its layout, assigns them to its fields, and wires the transfer and
 * back buttons to startTransfer and onBackClick. Each listener is a DebouncingOnClickListener,
 * which drops clicks that arrive too soon after another. The two clickable views are kept in
 * fields so that unbind can remove their listeners. unbind then clears every field and throws if
 * it is called a second time.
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

public class ScoreDetailActivity_ViewBinding implements Unbinder {
  private ScoreDetailActivity target;

  private View view7f090405;
  private View view7f090122;

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
    // When no source view is given, lookups run against the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balance_all = Utils.findRequiredViewAsType(source, R.id.tv_balance_all, "field 'tv_balance_all'", TextView.class);
    target.tv_balance_frozen = Utils.findRequiredViewAsType(source, R.id.tv_balance_frozen, "field 'tv_balance_frozen'", TextView.class);
    // A missing id throws here, and the error names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'startTransfer'");
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTransfer();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rv_list = null;
    target.tv_balance = null;
    target.tv_balance_all = null;
    target.tv_balance_frozen = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
