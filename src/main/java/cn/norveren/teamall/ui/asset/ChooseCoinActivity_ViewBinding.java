/*
 * Binds ChooseCoinActivity's title bar, coin list and search box to its layout, and wires clicks
 * on the cancel view to onCancelClick. The cancel view is kept in a field of this binding, not of
 * the activity, so that unbind can detach its listener later.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ChooseCoinActivity_ViewBinding implements Unbinder {
  private ChooseCoinActivity target;

  private View tvCancelView;

  @UiThread
  public ChooseCoinActivity_ViewBinding(ChooseCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCoinActivity_ViewBinding(final ChooseCoinActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rv_chose_coin = Utils.findRequiredViewAsType(source, R.id.rv_chose_coin, "field 'rv_chose_coin'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls onCancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.rv_chose_coin = null;
    target.et_search = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
