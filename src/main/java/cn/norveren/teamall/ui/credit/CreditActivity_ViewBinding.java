/*
 * Binds the credit form's title bar, next button, two text inputs, image label and reason row to
 * fields of the activity, and routes two clicks. The next button goes to onSaveClick and the
 * upload row to startUploadImage. The one-argument constructor searches the window's decor view.
 * unbind clears every field and listener and throws if run again.
 */
package cn.norveren.teamall.ui.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View viewTvNext;

  private View viewLlUploadImage;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    // Uses the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onSaveClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops rapid repeat taps, so onSaveClick is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.et_user_idcard_name = Utils.findRequiredViewAsType(source, R.id.et_user_idcard_name, "field 'et_user_idcard_name'", EditText.class);
    target.et_idcard_no = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'et_idcard_no'", EditText.class);
    target.tv_idcard_image = Utils.findRequiredViewAsType(source, R.id.tv_idcard_image, "field 'tv_idcard_image'", TextView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // This row gets no field on the activity; it is found only to attach the click, and is kept
    // here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_upload_image, "method 'startUploadImage'");
    viewLlUploadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUploadImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind hits the check above and throws.
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.et_user_idcard_name = null;
    target.et_idcard_no = null;
    target.tv_idcard_image = null;
    target.ll_reason = null;
    target.tv_reason = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLlUploadImage.setOnClickListener(null);
    viewLlUploadImage = null;
  }
}
