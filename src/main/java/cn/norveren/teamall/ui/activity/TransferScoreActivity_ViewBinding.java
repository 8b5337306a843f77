/*
 * Binds TransferScoreActivity's fields to views found by id under a root view and sends clicks on
 * iv_switch and tv_fast_exchange through debounced listeners to onSwitchClick and onTransferClick.
 * unbind undoes all of this. The two listener views are kept in fields only so unbind can detach
 * them. unbind also nulls the activity's fields, and the activity's network callbacks test llTitle
 * for that; a second unbind throws.
 */
package cn.norveren.teamall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TransferScoreActivity_ViewBinding implements Unbinder {
  private TransferScoreActivity target;

  private View ivSwitchView;

  private View tvFastExchangeView;

  @UiThread
  public TransferScoreActivity_ViewBinding(TransferScoreActivity target) {
    // Searches from the window's decor view, so the ids are resolved across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferScoreActivity_ViewBinding(final TransferScoreActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tv_account_0 = Utils.findRequiredViewAsType(source, R.id.tv_account_0, "field 'tv_account_0'", TextView.class);
    target.tv_account_1 = Utils.findRequiredViewAsType(source, R.id.tv_account_1, "field 'tv_account_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onSwitchClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClick();
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_exchange_out = Utils.findRequiredViewAsType(source, R.id.et_exchange_out, "field 'et_exchange_out'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    // tv_fast_exchange is only a click target, so nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_fast_exchange, "method 'onTransferClick'");
    tvFastExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before any field is cleared, so a repeated unbind fails at the check
    // instead of running twice.
    TransferScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_account_0 = null;
    target.tv_account_1 = null;
    target.iv_switch = null;
    target.tv_balance = null;
    target.et_exchange_out = null;
    target.rv_list = null;
    target.spRefresh = null;

    // Detaching the listeners drops the references to the activity that these click views hold.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvFastExchangeView.setOnClickListener(null);
    tvFastExchangeView = null;
  }
}
