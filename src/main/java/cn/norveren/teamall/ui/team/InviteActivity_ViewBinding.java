/*
 * Connects InviteActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields and wires three click handlers to the activity's methods;
 * unbind reverses all of it. Clickable views are held here so unbind can clear their listeners
 * after it nulls the activity's fields.
 */
package cn.norveren.teamall.ui.team;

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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View copyDownloadUrlView;

  private View showDialogView;

  private View copyCodeView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ViewGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // tv_copy_download_url is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_copy_download_url, "field 'tv_copy_download_url' and method 'copyDownloadUrl'");
    target.tv_copy_download_url = Utils.castView(view, R.id.tv_copy_download_url, "field 'tv_copy_download_url'", TextView.class);
    copyDownloadUrlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // one it handled, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyDownloadUrl();
      }
    });
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.tv_invite_number = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tv_invite_number'", TextView.class);
    target.tv_invite_frozen = Utils.findRequiredViewAsType(source, R.id.tv_invite_frozen, "field 'tv_invite_frozen'", TextView.class);
    // ll_show_dialog and tv_copy_code have no field in the activity; only their views are kept
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_show_dialog, "method 'clickShowDialog'");
    showDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'copyCode'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind fails fast, because a null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling llTitle is what getInviteData's callback checks to tell that the screen's views are
    // gone.
    target.llTitle = null;
    target.rv_list = null;
    target.tv_copy_download_url = null;
    target.tv_invite_code = null;
    target.tv_invite_number = null;
    target.tv_invite_frozen = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference
    // target.
    copyDownloadUrlView.setOnClickListener(null);
    copyDownloadUrlView = null;
    showDialogView.setOnClickListener(null);
    showDialogView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
