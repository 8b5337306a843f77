/*
 * Binds the product detail screen: a Banner, title and price text, and a WebView become fields of
 * GoodDetailActivity, while img_back and tv_commit are wired to onBackClick and clickCommit. Both
 * click views are held here, not on the activity, so unbind can detach their listeners after
 * clearing the four fields.
 */
package cn.norveren.teamall.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  private View imgBackView;

  private View tvCommitView;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // banner must be the Banner class from com.youth.banner; any other view class at that id fails
    // the cast check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.web_good_detail = Utils.findRequiredViewAsType(source, R.id.web_good_detail, "field 'web_good_detail'", WebView.class);
    // The back button also gets a debounced listener, so a fast double tap calls onBackClick once.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'clickCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_title = null;
    target.tv_price = null;
    target.web_good_detail = null;

    // Clearing these listeners drops the last references from the views back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
