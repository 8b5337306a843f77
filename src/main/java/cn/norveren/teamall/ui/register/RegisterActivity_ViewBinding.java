/*
 * Connects RegisterActivity's view fields and click handlers to its layout, and undoes the
 * connection. The constructor looks up each required view under a source view, the window's decor
 * view by default, and stores it in the activity's field. For each clickable view it also keeps a
 * private reference and installs a DebouncingOnClickListener that calls the matching activity
 * method. unbind may run only once; it nulls the activity fields, which the activity's network
 * callbacks test to drop late replies, and then detaches every listener.
 */
package cn.norveren.teamall.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind sees null and throws.
     */
    private RegisterActivity target;

    /**
     * Private references to the clickable views, so unbind can detach their listeners.
     * tv_user_agreement has no activity field, so this is the only place it is held.
     */
    private View viewTvRegister;
    private View viewTvSendCode;
    private View viewIvPasswordHide;
    private View viewIvPasswordHideConfirm;
    private View viewTvUserAgreement;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the whole window as the search root, so every id must be found somewhere in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // The description string is used in the error raised when the id is missing or the view
        // has another type, so a layout change fails at bind time instead of later.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        target.etUserMessage = Utils.findRequiredViewAsType(source, R.id.et_user_message, "field 'etUserMessage'", EditText.class);
        target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
        target.etUserPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_user_password_confirm, "field 'etUserPasswordConfirm'", EditText.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        View view;
        // Lookup and cast are separate here because the same view is needed as both a field and a
        // listener target; the description names both so an error shows what depends on it.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onRegisterClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewTvRegister = view;
        // The debouncing listener filters rapid repeat clicks before onRegisterClick runs, in
        // addition to the button being disabled during a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        target.et_recommend_code = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'et_recommend_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendMessage'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Casts the clicked view to TextView for sendMessage's parameter. The method names
                // and argument positions are only used to describe a failed cast.
                target.sendMessage(Utils.castParam(p0, "doClick", 0, "sendMessage", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'hidePassword'");
        target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
        viewIvPasswordHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePassword(Utils.castParam(p0, "doClick", 0, "hidePassword", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_hide_confirm, "field 'ivPasswordHideConfirm' and method 'hidePasswordConfirm'");
        target.ivPasswordHideConfirm = Utils.castView(view, R.id.iv_password_hide_confirm, "field 'ivPasswordHideConfirm'", ImageView.class);
        viewIvPasswordHideConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePasswordConfirm(Utils.castParam(p0, "doClick", 0, "hidePasswordConfirm", 0, ImageView.class));
            }
        });
        // Registered for its click alone, with no field assignment, because the activity declares
        // no field for this id.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'showAgreement'");
        viewTvUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAgreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Reading the target into a local and clearing the member first makes any later unbind
        // throw instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these become null, RegisterActivity's callbacks find tvRegister or tvSendCode null
        // and return without touching the UI.
        target.llTitle = null;
        target.etUserPhone = null;
        target.etUserMessage = null;
        target.etUserPassword = null;
        target.etUserPasswordConfirm = null;
        target.cbAgreement = null;
        target.tvRegister = null;
        target.et_recommend_code = null;
        target.tvSendCode = null;
        target.ivPasswordHide = null;
        target.ivPasswordHideConfirm = null;

        // Listeners are removed so the views keep no reference back to the activity through their
        // click handlers.
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewIvPasswordHide.setOnClickListener(null);
        viewIvPasswordHide = null;
        viewIvPasswordHideConfirm.setOnClickListener(null);
        viewIvPasswordHideConfirm = null;
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;
    }
}
