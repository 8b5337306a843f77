/*
 * Connects a NewsDetailActivity layout to the activity's fields and sends two clicks to its
 * methods. The constructor looks up each required id in the source view and stores the result in
 * the target's package-visible field. For tv_up and tv_send it also keeps the view and adds a
 * debouncing listener that calls thumbsNewsClick or sendComment. unbind may run only once; it
 * nulls the fields and removes both listeners.
 */
package cn.norveren.teamall.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept here, apart from target.tvUp, so unbind can still detach the listener after the target's
   * fields have been cleared.
   */
  private View tvUpView;

  private View tvSendView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has a
    // different class; the message names the quoted field.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", ViewGroup.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivBrowse = Utils.findRequiredViewAsType(source, R.id.iv_browse, "field 'ivBrowse'", ImageView.class);
    // One lookup serves both the field and the click method; castView then checks that same view
    // against TextView.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'thumbsNewsClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    // The listener captures target, so it keeps the activity reachable until unbind clears it. A
    // second tap that lands before clicks are re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thumbsNewsClick();
      }
    });
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendComment'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.rvImage = null;
    target.rvComment = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivUp = null;
    target.ivBrowse = null;
    target.tvUp = null;
    target.tvBrowse = null;
    target.etComment = null;
    target.tvSend = null;

    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
