/*
 * Binds RecordActivity's view pager, sliding tab layout and title to views of its layout, and sets
 * those fields back to null on unbind. ll_title is typed only as ViewGroup, so any kind of
 * container in the layout passes the type check.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.flyco.tablayout.SlidingTabLayout;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tab_record = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'tab_record'", SlidingTabLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_record = null;
    target.ll_title = null;
  }
}
