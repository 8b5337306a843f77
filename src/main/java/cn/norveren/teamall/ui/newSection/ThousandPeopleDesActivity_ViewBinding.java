/*
 * Binds ThousandPeopleDesActivity's title and the TextView tv_content, and clears both in unbind.
 * Only tv_content has its type pinned to TextView; the title accepts any ViewGroup.
 */
package cn.norveren.teamall.ui.newSection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ThousandPeopleDesActivity_ViewBinding implements Unbinder {
  private ThousandPeopleDesActivity target;

  @UiThread
  public ThousandPeopleDesActivity_ViewBinding(ThousandPeopleDesActivity target) {
    // The decor view covers the whole window, so ids are found wherever they sit in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThousandPeopleDesActivity_ViewBinding(final ThousandPeopleDesActivity target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThousandPeopleDesActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_content = null;
  }
}
