/*
 * Binds AppealActivity's title bar and text box from the layout and routes taps on tv_commit to
 * onCommitClick. The commit view is kept so unbind can detach its listener after it clears the
 * activity's fields.
 */
package cn.norveren.teamall.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View commitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // The decor view is the lookup root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.et_appeal = Utils.findRequiredViewAsType(source, R.id.et_appeal, "field 'et_appeal'", EditText.class);
    // tv_commit is needed only for its click, so it is kept here rather than on the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.et_appeal = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
