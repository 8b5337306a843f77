/*
 * Links NewsSearchActivity's fields to views by id and sends taps on tv_cancel to onCancelClick.
 * The one-argument constructor uses the window's decor view as the view root. unbind nulls the
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View view7f090305;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvNews'", RecyclerView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view7f090305 = view;
    // DebouncingOnClickListener ignores taps that come too close together, so a quick double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rvNews = null;
    target.v1 = null;

    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
