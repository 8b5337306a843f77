/*
 * Binds ReleaseScoreActivity's three annotated view fields by resource id and clears them again.
 * The one-argument constructor searches the activity's decor view; each lookup fails with a
 * message naming the field if the id is absent or has another view type. unbind nulls the target
 * first, so a second call throws, then nulls each field, which is what the activity's llTitle null
 * check detects.
 */
package cn.norveren.teamall.ui.score;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ReleaseScoreActivity_ViewBinding implements Unbinder {
  private ReleaseScoreActivity target;

  @UiThread
  public ReleaseScoreActivity_ViewBinding(ReleaseScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseScoreActivity_ViewBinding(ReleaseScoreActivity target, View source) {
    this.target = target;

    target.rc_task = Utils.findRequiredViewAsType(source, R.id.rc_task, "field 'rc_task'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.llSpeedUp = Utils.findRequiredViewAsType(source, R.id.ll_speed_up, "field 'llSpeedUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_task = null;
    target.llTitle = null;
    target.llSpeedUp = null;
  }
}
