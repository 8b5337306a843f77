/*
 * Finds the title group, the list and the frozen-total text of LockDetailActivity in a root view
 * and writes them into the activity's fields. unbind sets them back to null, and the activity's
 * response callback checks for that null to tell whether the screen is gone. Each lookup is
 * required, so a layout that lacks any of the three ids fails at bind time.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class LockDetailActivity_ViewBinding implements Unbinder {
    private LockDetailActivity target;

    @UiThread
    public LockDetailActivity_ViewBinding(LockDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LockDetailActivity_ViewBinding(LockDetailActivity target, View source) {
        this.target = target;

        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_frozen_total = Utils.findRequiredViewAsType(source, R.id.tv_frozen_total, "field 'tv_frozen_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockDetailActivity target = this.target;
        // Only one unbind is allowed per binding; target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title = null;
        target.rv_list = null;
        target.tv_frozen_total = null;
    }
}
