/*
 * Butter Knife binding for TeaRecordActivity. It looks up four views and assigns them to the
 * activity's fields, with no click handlers; the activity sets its own. unbind nulls the fields
 * and throws if it is called a second time.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class TeaRecordActivity_ViewBinding implements Unbinder {
  private TeaRecordActivity target;

  @UiThread
  public TeaRecordActivity_ViewBinding(TeaRecordActivity target) {
    // The window's decor view is the root searched when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaRecordActivity_ViewBinding(TeaRecordActivity target, View source) {
    this.target = target;

    // ll_title must be a RelativeLayout in this layout. findRequiredViewAsType throws when the
    // view is missing or has another type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
    target.ll_select_type = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.llTitle = null;
    target.rv_list = null;
    target.ll_select_time = null;
    target.ll_select_type = null;
  }
}
