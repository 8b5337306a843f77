/*
 * Binds ReceiveActivity's annotated fields to views under a root view. It attaches three debounced
 * click listeners that forward to saveImage, onNextClick and startChooseCoin. The constructor
 * fills the fields and keeps references to the three clicked views. unbind, allowed only once,
 * nulls the fields and detaches those listeners.
 */
package cn.norveren.teamall.ui.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  private View tvSaveImageView;

  private View tvNextView;

  private View llChooseCoinView;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // The decor view is the search root, so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    // The layout must carry all of these ids, including the ones initViews later hides.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.tv_coin_name_address = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_address, "field 'tv_coin_name_address'", TextView.class);
    target.tv_coin_name_select = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_select, "field 'tv_coin_name_select'", TextView.class);
    // The same view instance becomes the field, the reference kept for unbind and the host of the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'saveImage'");
    target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
    tvSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    target.tv_copy_address = Utils.findRequiredViewAsType(source, R.id.tv_copy_address, "field 'tv_copy_address'", TextView.class);
    target.ll_usdt_type = Utils.findRequiredViewAsType(source, R.id.ll_usdt_type, "field 'll_usdt_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // ll_choose_coin has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_choose_coin, "method 'startChooseCoin'");
    llChooseCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChooseCoin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveActivity target = this.target;
    // Calling unbind twice fails here rather than on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.tv_coin_name_address = null;
    target.tv_coin_name_select = null;
    target.tv_save_image = null;
    target.tv_copy_address = null;
    target.ll_usdt_type = null;
    target.tv_next = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvSaveImageView.setOnClickListener(null);
    tvSaveImageView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llChooseCoinView.setOnClickListener(null);
    llChooseCoinView = null;
  }
}
