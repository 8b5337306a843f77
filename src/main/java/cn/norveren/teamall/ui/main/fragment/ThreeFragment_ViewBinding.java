/*
 * Binds a ThreeFragment's views to its fields and its click handlers, and undoes that binding on
 * unbind. The constructor looks up each required view in source by id, casts it to the field's
 * type and assigns it on the target. Views that have a handler are also kept in private fields so
 * that unbind can detach their listeners later. Each listener is a DebouncingOnClickListener that
 * forwards the click to one method on the target. unbind clears the target, each bound field and
 * each listener, and a second call throws IllegalStateException.
 */
package cn.norveren.teamall.ui.main.fragment;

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

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null here to detect a
   * repeated call.
   */
  private ThreeFragment target;

  /**
   * This and the following view fields keep the clickable views so unbind can remove their
   * listeners; they are not exposed to the fragment.
   */
  private View view2131296885;

  private View view2131296757;

  private View view2131296755;

  private View view2131296761;

  private View view2131296763;

  private View view2131296765;

  private View view2131296321;

  private View view2131296625;

  private View view2131297038;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent from source
    // or the view has the wrong type.
    target.tv_total_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tv_total_balance'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_hide_balance, "field 'iv_hide_balance' and method 'hideBalance'");
    target.iv_hide_balance = Utils.castView(view, R.id.iv_hide_balance, "field 'iv_hide_balance'", ImageView.class);
    view2131296885 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView because hideBalance takes it as its parameter.
        target.hideBalance(Utils.castParam(p0, "doClick", 0, "hideBalance", 0, ImageView.class));
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rc_asset = Utils.findRequiredViewAsType(source, R.id.rc_asset, "field 'rc_asset'", RecyclerView.class);
    target.tv_balance_mall = Utils.findRequiredViewAsType(source, R.id.tv_balance_mall, "field 'tv_balance_mall'", TextView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_warn, "field 'llWarn' and method 'onWarnClick'");
    target.llWarn = Utils.castView(view, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarnClick();
      }
    });
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    target.cl_current_task = Utils.findRequiredViewAsType(source, R.id.cl_current_task, "field 'cl_current_task'", ViewGroup.class);
    target.tv_task_content = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tv_task_content'", TextView.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.ll_danmu = Utils.findRequiredViewAsType(source, R.id.ll_danmu, "field 'll_danmu'", LinearLayout.class);
    target.iv_avatar_danmu = Utils.findRequiredViewAsType(source, R.id.iv_avatar_danmu, "field 'iv_avatar_danmu'", ImageView.class);
    target.tv_content_danmu = Utils.findRequiredViewAsType(source, R.id.tv_content_danmu, "field 'tv_content_danmu'", TextView.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", ViewGroup.class);
    // This view and the ones below have only a handler and no field, so they are not cast, and the
    // stored reference is the only one the binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onScanClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'startReceive'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startReceive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'startRecharge'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'startWithdraw'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asset_record, "method 'startAssetRecord'");
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAssetRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_qrjh, "method 'startQrjh'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQrjh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_button, "method 'closeButton'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and nulled before the fields are cleared, so any later call
    // fails the null check.
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views.
    target.tv_total_balance = null;
    target.iv_hide_balance = null;
    target.ll_title = null;
    target.rc_asset = null;
    target.tv_balance_mall = null;
    target.spRefresh = null;
    target.llWarn = null;
    target.tv_warn = null;
    target.cl_current_task = null;
    target.tv_task_content = null;
    target.tv_task_title = null;
    target.tv_button = null;
    target.ll_danmu = null;
    target.iv_avatar_danmu = null;
    target.tv_content_danmu = null;
    target.rl_button = null;

    // Each anonymous listener captures target, so the listener is removed before the reference is
    // dropped, which breaks the link from the view back to the fragment.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
