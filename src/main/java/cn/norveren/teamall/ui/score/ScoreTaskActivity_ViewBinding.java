/*
 * Binds ScoreTaskActivity's seven annotated view fields by resource id, attaches the two click
 * handlers, and undoes both in unbind. The copy and QR-code views are looked up once, cast into
 * their fields and given DebouncingOnClickListener wrappers that call copyDownloadUrl and
 * showQRcodeDialog. Those views are also kept here so unbind can detach the listeners after the
 * activity's fields are cleared. A missing or mistyped view makes the lookup fail with a message
 * naming the field and, for the two clickable views, the method.
 */
package cn.norveren.teamall.ui.score;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class ScoreTaskActivity_ViewBinding implements Unbinder {
  private ScoreTaskActivity target;

  /**
   * Kept only so unbind can remove the copy listener; the activity's own field is nulled before
   * that.
   */
  private View tvCopyView;

  private View tvQrCodeView;

  @UiThread
  public ScoreTaskActivity_ViewBinding(ScoreTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreTaskActivity_ViewBinding(final ScoreTaskActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.tvIntiveCode = Utils.findRequiredViewAsType(source, R.id.tv_intive_code, "field 'tvIntiveCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'copyDownloadUrl'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing wrapper ignores a second click arriving in quick succession, so one burst of
    // taps runs copyDownloadUrl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyDownloadUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'tvQrCode' and method 'showQRcodeDialog'");
    target.tvQrCode = Utils.castView(view, R.id.tv_qrcode, "field 'tvQrCode'", TextView.class);
    tvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQRcodeDialog();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreTaskActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.llTip = null;
    target.progressBar = null;
    target.tvIntiveCode = null;
    target.tvCopy = null;
    target.tvQrCode = null;
    target.rvList = null;

    // The anonymous listeners capture target, so detaching them drops their reference to the
    // activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
  }
}
