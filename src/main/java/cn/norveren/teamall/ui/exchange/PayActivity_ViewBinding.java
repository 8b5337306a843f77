/*
 * Connects a PayActivity to the views of its layout and wires five click handlers, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view under a root view
 * and stores it into the activity's fields. For each clickable view it keeps its own reference, so
 * the listener can be removed later. Each listener is a DebouncingOnClickListener that forwards to
 * one activity method. unbind may run only once after binding; it clears the activity fields and
 * detaches every listener.
 */
package cn.norveren.teamall.ui.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These five View fields hold the clicked views only so unbind can remove their listeners; the
   * transfer-all and scan views have no matching activity field.
   */
  private View tvNextView;

  private View tvCommitView;

  private View tvSendCodeView;

  private View tvTransferAllView;

  private View ivStartScanView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // missing or the view is not of the given class.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_account_no = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'et_account_no'", EditText.class);
    target.et_counts = Utils.findRequiredViewAsType(source, R.id.et_counts, "field 'et_counts'", EditText.class);
    // One lookup serves both the field and the click binding; castView then checks the type
    // separately for the field.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onCommitClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam passes the clicked view to onCommitClick as a TextView and throws, naming the
        // methods and parameter positions, if the cast fails.
        target.onCommitClick(Utils.<TextView>castParam(p0, "doClick", 0, "onCommitClick", 0, TextView.class));
      }
    });
    target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
    target.tv_coin_name1 = Utils.findRequiredViewAsType(source, R.id.tv_coin_name1, "field 'tv_coin_name1'", TextView.class);
    target.et_message_code = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'et_message_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendMessage'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_transfer_all, "method 'transferAll'");
    tvTransferAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_scan, "method 'startScan'");
    ivStartScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here with a clear message instead of hitting null references further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tv_balance = null;
    target.et_account_no = null;
    target.et_counts = null;
    target.tv_next = null;
    target.tv_commit = null;
    target.tv_coin_name = null;
    target.tv_coin_name1 = null;
    target.et_message_code = null;
    target.tvSendCode = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvTransferAllView.setOnClickListener(null);
    tvTransferAllView = null;
    ivStartScanView.setOnClickListener(null);
    ivStartScanView = null;
  }
}
