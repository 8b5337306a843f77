/*
 * Connects GoogleGuideActivity's fields and click handlers to views in its layout through
 * ButterKnife helpers, and undoes that in unbind. The constructor looks up the title bar, banner
 * pager, left and right arrows, next button and four indicator images under a root view, stores
 * them in the activity's fields, and wires the arrows to bannerMoveLeft and bannerMoveRight and
 * the next button to startNext. Views that carry a listener are also kept here so unbind can
 * detach them, and unbind may run only once per binding.
 */
package cn.norveren.teamall.ui.user.google;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.youth.banner.view.BannerViewPager;

public class GoogleGuideActivity_ViewBinding implements Unbinder {
  private GoogleGuideActivity target;

  /**
   * Kept only so unbind can clear this listener; llRightView and ivNextView serve the same
   * purpose, and ivNextView is needed because iv_next has no activity field.
   */
  private View llLeftView;

  private View llRightView;

  private View ivNextView;

  @UiThread
  public GoogleGuideActivity_ViewBinding(GoogleGuideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleGuideActivity_ViewBinding(final GoogleGuideActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.banner_google = Utils.findRequiredViewAsType(source, R.id.banner_google, "field 'banner_google'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'bannerMoveLeft'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerMoveLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'bannerMoveRight'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerMoveRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'startNext'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNext();
      }
    });
    // Null entries would be dropped, but each required lookup either returns a view or throws, so
    // the array follows the order indicator0 to indicator3.
    target.indicators = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_indicator0, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'indicators'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching the views again.
    this.target = null;

    target.ll_title = null;
    target.banner_google = null;
    target.ll_left = null;
    target.ll_right = null;
    target.indicators = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
