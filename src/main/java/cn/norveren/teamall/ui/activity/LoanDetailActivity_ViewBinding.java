/*
 * Binds LoanDetailActivity's view fields by id and clears them again. The constructor looks up
 * every view under a root and stores it in the matching package-private field. unbind nulls the
 * same fields and the target, so the activity stops holding its views. Binding needs the layout
 * already set, and unbind can succeed only once.
 */
package cn.norveren.teamall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

import com.pili.pldroid.player.widget.PLVideoView;

public class LoanDetailActivity_ViewBinding implements Unbinder {
  private LoanDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set on the
   * activity.
   */
  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, and
    // the message names the field. A layout change therefore fails at bind time rather than at
    // first use.
    target.tv_yield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tv_yield'", TextView.class);
    target.tv_lock_days = Utils.findRequiredViewAsType(source, R.id.tv_lock_days, "field 'tv_lock_days'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_lock_time = Utils.findRequiredViewAsType(source, R.id.tv_lock_time, "field 'tv_lock_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_tea_desc = Utils.findRequiredViewAsType(source, R.id.tv_tea_desc, "field 'tv_tea_desc'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_title'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.plVideoview, "field 'mVideoView'", PLVideoView.class);
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
    target.iv_video_start = Utils.findRequiredViewAsType(source, R.id.iv_video_start, "field 'iv_video_start'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // nulling twice.
    LoanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, callbacks that test a bound field such as ll_title for null can tell that
    // the views are gone.
    target.tv_yield = null;
    target.tv_lock_days = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_coin_name = null;
    target.tv_total_amount = null;
    target.tv_limit = null;
    target.tv_lock_time = null;
    target.tv_end_time = null;
    target.tv_tea_desc = null;
    target.ll_title = null;
    target.tv_buy = null;
    target.iv_back = null;
    target.tv_title = null;
    target.llImages = null;
    target.mVideoView = null;
    target.iv_video_image = null;
    target.video_progress = null;
    target.iv_video_start = null;
  }
}
