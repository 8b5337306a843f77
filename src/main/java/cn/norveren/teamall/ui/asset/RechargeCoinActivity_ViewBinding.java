/*
 * Wires RechargeCoinActivity to its layout. Required views are looked up in a root view and
 * written into the activity's fields, and six clickable views get debouncing listeners that call
 * the activity's handlers. The views used for clicks are also kept in fields of the binding, so
 * unbind can remove their listeners after it clears the activity's view fields. tv_next and
 * ll_choose_coin get only listeners and have no activity field. unbind must be called once per
 * binding; a second call throws.
 */
package cn.norveren.teamall.ui.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norveren.teamall.R;

public class RechargeCoinActivity_ViewBinding implements Unbinder {
    private RechargeCoinActivity target;

    /**
     * These are kept only so that unbind can detach the listeners set in the constructor.
     */
    private View saveImageView;
    private View copyAddressView;
    private View omniSelectView;
    private View erc20SelectView;
    private View startRecordView;
    private View startChooseCoinView;

    @UiThread
    public RechargeCoinActivity_ViewBinding(RechargeCoinActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeCoinActivity_ViewBinding(final RechargeCoinActivity target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        target.tv_coin_name_address = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_address, "field 'tv_coin_name_address'", TextView.class);

        // When a view is both a field and a click target, findRequiredView and castView are used
        // together: the same view object is stored, cast and given a listener. The description
        // text names the field and the method for the error thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'saveImage'");
        target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
        saveImageView = view;
        // DebouncingOnClickListener drops a click that comes before the re-enable task posted by
        // the previous click has run, and this holds across all such listeners, so a quick double
        // tap calls saveImage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_address, "field 'tv_copy_address' and method 'copyAddress'");
        target.tv_copy_address = Utils.castView(view, R.id.tv_copy_address, "field 'tv_copy_address'", TextView.class);
        copyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyAddress();
            }
        });
        target.ivAddressNoData = Utils.findRequiredViewAsType(source, R.id.ivAddressNoData, "field 'ivAddressNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_coin_type_onmi, "field 'tv_coin_type_onmi' and method 'onOmniSelect'");
        target.tv_coin_type_onmi = Utils.castView(view, R.id.tv_coin_type_onmi, "field 'tv_coin_type_onmi'", TextView.class);
        omniSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOmniSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coin_type_erc20, "field 'tv_coin_type_erc20' and method 'onErc20Select'");
        target.tv_coin_type_erc20 = Utils.castView(view, R.id.tv_coin_type_erc20, "field 'tv_coin_type_erc20'", TextView.class);
        erc20SelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onErc20Select();
            }
        });
        target.tv_coin_name_select = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_select, "field 'tv_coin_name_select'", TextView.class);
        target.ll_usdt_type = Utils.findRequiredViewAsType(source, R.id.ll_usdt_type, "field 'll_usdt_type'", LinearLayout.class);
        // tv_next is looked up from the root view, so it is found even though it sits inside the
        // title bar; the activity fetches it again itself in initViews.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'startRecord'");
        startRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_coin, "method 'startChooseCoin'");
        startChooseCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startChooseCoin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeCoinActivity target = this.target;
        // target is nulled before any clearing, so a repeated unbind fails at the check above
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, and its callbacks test them for null to
        // skip responses that arrive late.
        target.llTitle = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.tv_coin_name_address = null;
        target.tv_save_image = null;
        target.tv_copy_address = null;
        target.ivAddressNoData = null;
        target.tv_coin_type_onmi = null;
        target.tv_coin_type_erc20 = null;
        target.tv_coin_name_select = null;
        target.ll_usdt_type = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        saveImageView.setOnClickListener(null);
        saveImageView = null;
        copyAddressView.setOnClickListener(null);
        copyAddressView = null;
        omniSelectView.setOnClickListener(null);
        omniSelectView = null;
        erc20SelectView.setOnClickListener(null);
        erc20SelectView = null;
        startRecordView.setOnClickListener(null);
        startRecordView = null;
        startChooseCoinView.setOnClickListener(null);
        startChooseCoinView = null;
    }
}
