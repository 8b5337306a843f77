/*
 * Connects PublishNewsActivity's annotated fields to views in its layout and routes taps on the
 * type chooser and the publish button to chooseTypeOnclick and publish. The constructor looks each
 * view up under a given root and keeps the two clickable views, so that unbind can detach their
 * listeners. unbind then nulls every bound field, and the activity's null checks on etTitle and
 * rvCover detect exactly that state.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class PublishNewsActivity_ViewBinding implements Unbinder {
    private PublishNewsActivity target;

    private View view7f090309;
    private View view7f0903b0;

    @UiThread
    public PublishNewsActivity_ViewBinding(PublishNewsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishNewsActivity_ViewBinding(final PublishNewsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type, and the
        // error names the field.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
        target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        // The type-chooser view is looked up once and serves both as the tvChoseType field and as
        // a click source.
        view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChoseType' and method 'chooseTypeOnclick'");
        target.tvChoseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChoseType'", TextView.class);
        view7f090309 = view;
        // The debounced listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseTypeOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'publish'");
        view7f0903b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishNewsActivity target = this.target;
        // A second unbind throws; the target is cleared first so the binding no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvCover = null;
        target.rvImage = null;
        target.tvChoseType = null;

        // Removing the listeners stops the views from calling into the unbound activity.
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f0903b0.setOnClickListener(null);
        view7f0903b0 = null;
    }
}
