/*
 * Binds NewsActivity's title, tab strip and pager, and routes clicks on the publish and
 * search-title views to onPublishClick and onSearchClick. The two clickable views are not fields
 * of the activity; this binding keeps them so that unbind can take their listeners off. Unbind
 * clears the three activity fields first, then removes the listeners and drops the views.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.flyco.tablayout.SlidingTabLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View tvPublishView;

  private View tvSearchTitleView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tabNewsType = Utils.findRequiredViewAsType(source, R.id.tab_newstype, "field 'tabNewsType'", SlidingTabLayout.class);
    // The tab strip and the pager are bound separately; nothing here links the two.
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'newsViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
    tvPublishView = view;
    // Debounced, so a second tap before the posted reset runs is ignored and onPublishClick is
    // called once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_title, "method 'onSearchClick'");
    tvSearchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tabNewsType = null;
    target.newsViewPager = null;

    // Uses the views kept at bind time, so unbind needs no lookup under the root.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvSearchTitleView.setOnClickListener(null);
    tvSearchTitleView = null;
  }
}
