/*
 * Binds FinancialActivity's four view fields by id and clears them again. The constructor looks
 * each view up in the given root, and unbind sets the fields to null. The activity's null checks
 * on ll_title detect that cleared state.
 */
package cn.norveren.teamall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class FinancialActivity_ViewBinding implements Unbinder {
    private FinancialActivity target;

    @UiThread
    public FinancialActivity_ViewBinding(FinancialActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialActivity_ViewBinding(FinancialActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the requested type; the quoted text
        // names the field in that error.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
        target.rc_financial = Utils.findRequiredViewAsType(source, R.id.rc_financial, "field 'rc_financial'", RecyclerView.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title = null;
        target.rc_financial = null;
        target.ivRecord = null;
        target.spRefresh = null;
    }
}
