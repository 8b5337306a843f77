/*
 * Connects a WithdrawCoinActivity's views to its fields and click methods, and later disconnects
 * them. The constructor finds each view in a source view tree, stores it into the activity, and
 * for clickable views attaches a debounced listener that calls a named activity method, keeping
 * each of those views here as well. unbind is meant to run once after binding; it nulls the
 * activity's view fields and detaches every listener this class attached.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class WithdrawCoinActivity_ViewBinding implements Unbinder {
  private WithdrawCoinActivity target;

  /**
   * Each click-bound view gets its own field so unbind can remove that view's listener later;
   * views that are only read, never clicked, need no field here.
   */
  private View view7f0903d7;

  private View view7f090315;

  private View view7f090316;

  private View view7f090175;

  private View view7f0902eb;

  private View view7f090319;

  private View view7f09037c;

  private View view7f09039c;

  private View view7f090143;

  /**
   * Binds against the whole window by using the decor view as the search root, so every id below
   * must exist somewhere in the activity's content.
   */
  @UiThread
  public WithdrawCoinActivity_ViewBinding(WithdrawCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCoinActivity_ViewBinding(final WithdrawCoinActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_counts = Utils.findRequiredViewAsType(source, R.id.et_counts, "field 'et_counts'", EditText.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_real_counts = Utils.findRequiredViewAsType(source, R.id.tv_real_counts, "field 'tv_real_counts'", TextView.class);
    target.et_pass_pay = Utils.findRequiredViewAsType(source, R.id.et_pass_pay, "field 'et_pass_pay'", EditText.class);
    target.et_message_code = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'et_message_code'", EditText.class);
    // The send-code view serves as both a field and a click target, so it is found once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onSendCodeClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0903d7 = view;
    // The debounced listener suppresses rapid repeat taps, so a quick double tap does not call
    // onSendCodeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
    target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
    target.tv_coin_name0 = Utils.findRequiredViewAsType(source, R.id.tv_coin_name0, "field 'tv_coin_name0'", TextView.class);
    target.tv_coin_name1 = Utils.findRequiredViewAsType(source, R.id.tv_coin_name1, "field 'tv_coin_name1'", TextView.class);
    target.tv_coin_name2 = Utils.findRequiredViewAsType(source, R.id.tv_coin_name2, "field 'tv_coin_name2'", TextView.class);
    target.tv_cny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny'", TextView.class);
    target.tv_coin_name_select = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_select, "field 'tv_coin_name_select'", TextView.class);
    target.ll_google_code = Utils.findRequiredViewAsType(source, R.id.ll_google_code, "field 'll_google_code'", LinearLayout.class);
    // tv_google_key is typed as EditText despite its prefix, so the layout must declare an
    // EditText under that id or the cast check fails.
    target.tv_google_key = Utils.findRequiredViewAsType(source, R.id.tv_google_key, "field 'tv_google_key'", EditText.class);
    target.ll_usdt_type = Utils.findRequiredViewAsType(source, R.id.ll_usdt_type, "field 'll_usdt_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coin_type_erc20, "field 'tv_coin_type_erc20' and method 'onErc20Select'");
    target.tv_coin_type_erc20 = Utils.castView(view, R.id.tv_coin_type_erc20, "field 'tv_coin_type_erc20'", TextView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErc20Select();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin_type_onmi, "field 'tv_coin_type_onmi' and method 'onOmniSelect'");
    target.tv_coin_type_onmi = Utils.castView(view, R.id.tv_coin_type_onmi, "field 'tv_coin_type_onmi'", TextView.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOmniSelect();
      }
    });
    // The coin chooser row is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_choose_coin, "method 'startChooseCoin'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChooseCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'withdrawAll'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawAll();
      }
    });
    // commit, startRecord, pasteKey and startScan below follow the same pattern: click-only
    // bindings with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'startRecord'");
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'pasteKey'");
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pasteKey();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_scan, "method 'startScan'");
    view7f090143 = view;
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
    WithdrawCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding views after teardown; any activity
    // code that runs after unbind sees these fields as null.
    target.llTitle = null;
    target.tv_balance = null;
    target.et_address = null;
    target.et_counts = null;
    target.tv_fee = null;
    target.tv_real_counts = null;
    target.et_pass_pay = null;
    target.et_message_code = null;
    target.tvSendCode = null;
    target.tv_coin_name = null;
    target.tv_coin_name0 = null;
    target.tv_coin_name1 = null;
    target.tv_coin_name2 = null;
    target.tv_cny = null;
    target.tv_coin_name_select = null;
    target.ll_google_code = null;
    target.tv_google_key = null;
    target.ll_usdt_type = null;
    target.tv_coin_type_erc20 = null;
    target.tv_coin_type_onmi = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity through target.
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
