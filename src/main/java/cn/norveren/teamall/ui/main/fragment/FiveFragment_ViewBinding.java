/*
 * Connects FiveFragment to its inflated layout through ButterKnife by assigning five view fields
 * and attaching debounced click listeners that forward to sixteen handler methods. Each clickable
 * view is stored in a private field so that unbind can later detach its listener. Binding happens
 * once, in the constructor, against a given root view. unbind reverses it and releases the
 * fragment reference. The listeners capture the fragment directly, so they keep calling it until
 * unbind removes them.
 */
package cn.norveren.teamall.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class FiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private FiveFragment target;

  /**
   * Each of the following View fields holds one clickable view only so that unbind can clear its
   * listener; none of them is read anywhere else.
   */
  private View ivMessageView;

  private View llInviteView;

  private View llHelpCenterView;

  private View llShopBindingView;

  private View llTeaOrderView;

  private View llNewsView;

  private View llAssetView;

  private View llOrder0View;

  private View llOrder1View;

  private View llOrder2View;

  private View llOrder3View;

  private View llTeaShopView;

  private View llAddressView;

  private View llUserInfoView;

  private View ivSettingView;

  private View llSafeSettingView;

  @UiThread
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are cast to their declared types; a view of the wrong class under one of these
    // ids makes the cast throw.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // iv_message is both a field and a click target, so it is looked up once as a plain View and
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onMessageClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // Debouncing drops a second tap that comes before the first has been handled, so a quick
    // double tap starts a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    // vRed is bound as a plain View with no cast, so any view type works under v_red.
    target.vRed = Utils.findRequiredView(source, R.id.v_red, "field 'vRed'");
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onInviteClick'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onHelpClick'");
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_binding, "method 'onShopbindingClick'");
    llShopBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopbindingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tea_order, "method 'onTeaOrderClick'");
    llTeaOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeaOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onMyNewsClick'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asset, "method 'onAssetClick'");
    llAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetClick();
      }
    });
    // The four order rows get separate listeners and separate fields, even though their handlers
    // all open the same screen.
    view = Utils.findRequiredView(source, R.id.ll_order0, "method 'startOrder0'");
    llOrder0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder0();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order1, "method 'startOrder1'");
    llOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order2, "method 'startOrder2'");
    llOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order3, "method 'startOrder3'");
    llOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tea_shop, "method 'startTeaShop'");
    llTeaShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTeaShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'startAddress'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'startUserInfo'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUserInfo();
      }
    });
    // iv_setting is bound only for its click, unlike iv_message, so FiveFragment holds no field
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'startSetting'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_setting, "method 'startSafeSetting'");
    llSafeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSafeSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveFragment target = this.target;
    // Throws on a second call, so the fragment must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so callbacks still pending in FiveFragment, such as the message
    // query, find vRed null and stop.
    target.ll_title = null;
    target.iv_avatar = null;
    target.tv_user_phone = null;
    target.ivMessage = null;
    target.vRed = null;

    // Detaching each listener breaks the link from the view back to the fragment, and nulling the
    // field drops the binding's own reference to the view.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llShopBindingView.setOnClickListener(null);
    llShopBindingView = null;
    llTeaOrderView.setOnClickListener(null);
    llTeaOrderView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llAssetView.setOnClickListener(null);
    llAssetView = null;
    llOrder0View.setOnClickListener(null);
    llOrder0View = null;
    llOrder1View.setOnClickListener(null);
    llOrder1View = null;
    llOrder2View.setOnClickListener(null);
    llOrder2View = null;
    llOrder3View.setOnClickListener(null);
    llOrder3View = null;
    llTeaShopView.setOnClickListener(null);
    llTeaShopView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llSafeSettingView.setOnClickListener(null);
    llSafeSettingView = null;
  }
}
