/*
 * Binds the credit upload screen's title bar, next button and three card images to fields of the
 * activity, and routes their clicks. The next button calls save, and each image calls uploadImage
 * with the tapped ImageView, so one handler serves all three. Views are looked up under a source
 * root, which the one-argument constructor takes from the window's decor view. unbind clears the
 * fields and listeners, and a second call throws.
 */
package cn.norveren.teamall.ui.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class CreditActivityUploadActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private CreditActivityUploadActivity target;

  /**
   * Each clicked view is kept here so unbind can detach its listener; these are not fields of the
   * activity.
   */
  private View viewTvNext;

  private View viewIvCardFront;

  private View viewIvCardBack;

  private View viewIvCardHand;

  @UiThread
  public CreditActivityUploadActivity_ViewBinding(CreditActivityUploadActivity target) {
    // Delegates with the decor view as root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivityUploadActivity_ViewBinding(final CreditActivityUploadActivity target,
      View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'save'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // Debouncing listeners drop rapid repeat clicks, so a double tap does not run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'iv_card_front' and method 'uploadImage'");
    target.iv_card_front = Utils.castView(view, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
    viewIvCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast back to ImageView and passed on, letting uploadImage tell the
        // front, back and hand-held images apart.
        target.uploadImage(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'iv_card_back' and method 'uploadImage'");
    target.iv_card_back = Utils.castView(view, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    viewIvCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_hand, "field 'iv_card_hand' and method 'uploadImage'");
    target.iv_card_hand = Utils.castView(view, R.id.iv_card_hand, "field 'iv_card_hand'", ImageView.class);
    viewIvCardHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage(Utils.<ImageView>castParam(p0, "doClick", 0, "uploadImage", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivityUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the rest makes any later call fail at the check above instead
    // of clearing twice.
    this.target = null;

    target.llTitle = null;
    target.tv_next = null;
    target.iv_card_front = null;
    target.iv_card_back = null;
    target.iv_card_hand = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvCardFront.setOnClickListener(null);
    viewIvCardFront = null;
    viewIvCardBack.setOnClickListener(null);
    viewIvCardBack = null;
    viewIvCardHand.setOnClickListener(null);
    viewIvCardHand = null;
  }
}
