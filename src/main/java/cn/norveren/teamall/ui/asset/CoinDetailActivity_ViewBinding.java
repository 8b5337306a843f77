/*
 * Binds a CoinDetailActivity's view fields and click handlers to views found in a layout, and
 * undoes that binding on unbind. The constructor fills five view fields on the target. It also
 * gives three clickable views debounced listeners that call methods on the target, and keeps those
 * three views so unbind can detach the listeners. unbind clears the stored target, so a second
 * call throws.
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

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  private View view5feb;

  private View view5fea;

  private View view6029;

  @UiThread
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws an error that quotes the
    // given field description.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_coin_unit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tv_coin_unit'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balance_cny = Utils.findRequiredViewAsType(source, R.id.tv_balance_cny, "field 'tv_balance_cny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'startRecord'");
    view5feb = view;
    // The debouncing listener drops a repeat tap that comes before its reset runs, so startRecord
    // is not fired twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'startTransfer'");
    view5fea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onBackClick'");
    view6029 = view;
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
    CoinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rv_list = null;
    target.tv_coin_unit = null;
    target.tv_balance = null;
    target.tv_balance_cny = null;

    // Removing each listener also drops the anonymous listener's captured reference to the target.
    view5feb.setOnClickListener(null);
    view5feb = null;
    view5fea.setOnClickListener(null);
    view5fea = null;
    view6029.setOnClickListener(null);
    view6029 = null;
  }
}
