/*
 * Connects MyNewsActivity's title, list and new-topic button fields to the views with matching
 * ids, and clears them again. The two-argument constructor does the lookups. unbind nulls the
 * target and all three fields, after which the activity's callbacks see null views.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class MyNewsActivity_ViewBinding implements Unbinder {
  private MyNewsActivity target;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    // Without an explicit root view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvNews'", RecyclerView.class);
    target.ivNewNews = Utils.findRequiredViewAsType(source, R.id.iv_new_news, "field 'ivNewNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsActivity target = this.target;
    // A second call finds the target already cleared and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rvNews = null;
    target.ivNewNews = null;
  }
}
