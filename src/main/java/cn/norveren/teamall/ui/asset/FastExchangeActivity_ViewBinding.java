/*
 * Looks up five views of FastExchangeActivity in a root view and writes them into the activity's
 * fields, then sets those fields back to null on unbind. Every lookup is required, so binding has
 * to happen after the layout is set, and unbind may run only once per binding object.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class FastExchangeActivity_ViewBinding implements Unbinder {
    private FastExchangeActivity target;

    @UiThread
    public FastExchangeActivity_ViewBinding(FastExchangeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastExchangeActivity_ViewBinding(FastExchangeActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here, with the quoted field name in the
        // error message.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastExchangeActivity target = this.target;
        // The first unbind nulls target, so a second call on the same binding fails here instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.rv_list = null;
        target.spRefresh = null;
        target.tv_next = null;
        target.ll_tip = null;
    }
}
