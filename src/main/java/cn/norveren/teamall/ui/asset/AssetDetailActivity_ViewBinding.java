/*
 * Connects AssetDetailActivity's annotated fields and its back-button click to views in a layout.
 * The constructor looks up each id in the source view, fails on any that is missing, and sets the
 * fields. It wraps the back click in a debouncing listener. unbind nulls the fields and removes
 * the listener.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class AssetDetailActivity_ViewBinding implements Unbinder {
    private AssetDetailActivity target;

    private View ivCommonBack;

    @UiThread
    public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
        // Without an explicit root, the activity's window decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
        target.ll_select_type = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
        // The back view is kept in a field so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onBackClick'");
        ivCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetDetailActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title = null;
        target.rv_list = null;
        target.ll_select_time = null;
        target.ll_select_type = null;

        ivCommonBack.setOnClickListener(null);
        ivCommonBack = null;

    }
}
