/*
 * Connects ChooseNewsTypeActivity's title and list fields to the views with matching ids, and
 * clears them again. The one-argument constructor searches the window's decor view. unbind nulls
 * both fields and the stored target, so the activity's fields are unusable afterwards.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ChooseNewsTypeActivity_ViewBinding implements Unbinder {
  private ChooseNewsTypeActivity target;

  @UiThread
  public ChooseNewsTypeActivity_ViewBinding(ChooseNewsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseNewsTypeActivity_ViewBinding(ChooseNewsTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type, so a layout mismatch fails here rather than later.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_typelist, "field 'rvTypeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNewsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind call finds null and
    // throws instead of running twice.
    this.target = null;

    target.ll_title = null;
    target.rvTypeList = null;
  }
}
