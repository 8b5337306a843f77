/*
 * Factory methods for the app's AlertDialogs. Plain text dialogs go through getInstance, which
 * inflates dialog_common, shows it and hides the title, content or cancel view when its text is
 * empty. The named helpers, such as the rule, update and activity dialogs, only pass fixed texts
 * to getInstance. The custom dialogs inflate their own layouts and return the user's choices
 * through one of three listener interfaces, as strings or a list position.
 */
package cn.norveren.teamall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.adapter.RenewalTypeAdapter;
import cn.norveren.teamall.bean.GoodDetailData;
import cn.norveren.teamall.bean.RenewTypeBean;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.ToastUtils;

import java.util.List;

/**
 * The app's dialogs. Each one is shown before it is returned. A confirm button dismisses its
 * dialog before calling the listener (the frozen dialog stays open, its caller closes it); a cancel
 * button cancels it, so a cancel listener set by the caller runs.
 */
public class MyDialog {

    /**
     * Receives one typed value, the pay password or the amount to freeze, exactly as entered.
     */
    public interface OnCommitClickListener {
        void onCommitClick(String text);
    }

    /**
     * Receives the index, in the renewal type list, of the row selected when confirm was pressed.
     */
    public interface OnRenewalSelectListener {
        void onRenewalSelect(int typePosition);
    }

    /**
     * Receives the chosen sku's id, the count, the sku name and its price, all as text.
     */
    public interface OnOrderCommitClickListener {
        void onCommitClick(String skuId, String count, String sku, String price);
    }

    /**
     * Creates the dialog and shows it in one step. Callers look up and wire views afterwards,
     * which works because the inflated views remain the ones on screen.
     */
    private static AlertDialog show(Context context, View view, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
        dialog.show();
        return dialog;
    }

    /**
     * Null or empty text hides the view instead of leaving a blank gap. Nothing here makes the
     * view visible again, so each call expects a freshly inflated layout.
     */
    private static void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Title and content are hidden when empty, and so is the cancel button.
     */
    public static AlertDialog getInstance(Context context, String title, String content, String confirm, String cancel, boolean cancelable, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_common, null);
        AlertDialog dialog = show(context, view, cancelable);
        setText(view.findViewById(R.id.tv_title), title);
        setText(view.findViewById(R.id.tv_content), content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        setText(tvCancel, cancel);
        tvCancel.setOnClickListener(v -> dialog.cancel());
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirm);
        // With a null listener, confirm only closes the dialog, as the rule dialogs below rely on.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * Asks for the pay password and hands it, as typed, to the listener.
     */
    public static AlertDialog createDialogPass(Context context, String title, String confirm, String cancel, boolean cancelable, OnCommitClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_pass, null);
        // The password field has no check of its own, so an empty entry is passed on as "".
        AlertDialog dialog = show(context, view, cancelable);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        EditText etPass = view.findViewById(R.id.et_pass);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(v -> dialog.cancel());
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirm);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The listener must not be null.
            listener.onCommitClick(etPass.getText().toString());
        });
        return dialog;
    }

    public static AlertDialog getModifyPayPassConfirmDialog(Context context, View.OnClickListener listener) {
        // cancelable is true, so back press or a touch outside closes the dialog without calling
        // the listener.
        return getInstance(context, "修改交易密码", "确定修改交易密码吗？", "确定", "取消", true, listener);
    }

    public static AlertDialog getRuleDialog(Context context, String rule) {
        // Empty cancel text hides the cancel button, leaving a single button that only closes the
        // dialog.
        return getInstance(context, "规则说明", rule, "知道了", "", true, null);
    }

    //积分兑换TEA规则
    public static void showNewRuleDialog(Context context) {
        // Uses fixed rule text and a single button. The dialog is not returned, so the caller
        // cannot close it or attach listeners.
        getInstance(context, "兑换规则",
                "1. 积分可按当前比例兑换为TEA。\n"
                        + "2. 每次兑换的数量需在最小与最大兑换数量之间。\n"
                        + "3. 兑换前需完成实名认证并设置交易密码，兑换提交后不可撤销。",
                "知道了", "", true, null);
    }

    /**
     * The update offer: the confirm button opens the download through the listener, the other one
     * cancels the dialog.
     */
    public static AlertDialog createUpdateDialog(Context context, String version, String content, View.OnClickListener listener) {
        // The version string is appended directly to the title, so pass it formatted as it should
        // appear.
        return getInstance(context, "发现新版本" + version, content, "立即更新", "以后再说", true, listener);
    }

    //千人冻结活动
    public static AlertDialog createThousandDialog(Context context, View.OnClickListener listener) {
        // Both buttons and a touch outside close the dialog; only confirm calls the listener.
        return getInstance(context, "千人冻结活动", "千人冻结活动进行中，冻结TEA参与排名，瓜分额外奖励。", "去看看", "取消", true, listener);
    }

    //千人冻结活动说明
    public static AlertDialog getDialogDesThousandPeople(Context context, View.OnClickListener listener) {
        // Same button behaviour as the dialog above, with the rules text as content.
        return getInstance(context, "活动说明", "冻结TEA即可参与千人冻结排名，冻结越多排名越靠前，活动结束后按排名发放奖励。", "查看详情", "取消", true, listener);
    }

    /**
     * Shows the invite QR code; the save button calls the listener.
     */
    public static void showInviteCodeDialog(Context context, Bitmap bitmap, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_invite_code, null);
        // Cancelable, with save as the only button. Save closes the dialog before calling the
        // listener, which must not be null.
        AlertDialog dialog = show(context, view, true);
        ((ImageView) view.findViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);
        view.findViewById(R.id.tv_save_image).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Lists the renewal types with what each costs for balance; the first one is preselected.
     */
    public static AlertDialog createRenewalDialog(Context context, String balance, List<RenewTypeBean> types, OnRenewalSelectListener listener) {
        View view = View.inflate(context, R.layout.dialog_renewal, null);
        AlertDialog dialog = show(context, view, true);
        ((TextView) view.findViewById(R.id.tv_balance)).setText("续期数量：" + balance);
        RecyclerView rvRenewal = view.findViewById(R.id.rv_renewal);
        rvRenewal.setLayoutManager(new LinearLayoutManager(context));
        RenewalTypeAdapter adapter = new RenewalTypeAdapter(types, balance);
        // bindToRecyclerView also attaches the adapter to the list, so no separate setAdapter call
        // is made.
        adapter.bindToRecyclerView(rvRenewal);
        // A tap only moves the highlighted row; nothing reaches the listener until confirm.
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> adapter.setSelectedPosition(position));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // The selection is read at the moment of confirm, after the dialog has been dismissed.
            listener.onRenewalSelect(adapter.getSelectedPosition());
        });
        return dialog;
    }

    /**
     * Asks how much TEA to freeze. The amount must be at least min; the dialog stays open after
     * the listener runs, for the caller to close once the freeze succeeds.
     */
    public static AlertDialog getCreateFrozenDialog(Context context, String balance, String rate, String lockTotal, String min, OnCommitClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_frozen, null);
        AlertDialog dialog = show(context, view, true);
        ((TextView) view.findViewById(R.id.tv_balance)).setText("可用TEA：" + balance);
        ((TextView) view.findViewById(R.id.tv_lock_total)).setText("已冻结：" + (lockTotal == null ? "0" : lockTotal));
        ((TextView) view.findViewById(R.id.tv_rate)).setText("奖励比例：" + (rate == null ? "" : rate));
        EditText etAmount = view.findViewById(R.id.et_amount);
        // The hint shows the minimum only when one is given.
        etAmount.setHint(TextUtils.isEmpty(min) ? "请输入冻结数量" : "最少冻结" + min);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        // Confirm never dismisses this dialog. On bad input a toast shows and the dialog stays
        // open for correction; on good input the listener runs and the caller closes the dialog.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String amount = etAmount.getText().toString();
            // A lone "." is refused here because Double.parseDouble(".") would throw. When min is
            // empty, any number passes, including "0".
            if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
                ToastUtils.showToast("请输入冻结数量");
                return;
            }
            // Both sides are compared as doubles: with min "100", "99.5" is refused with a toast
            // and "100" passes. A min that is not a number makes parseDouble throw.
            if (!TextUtils.isEmpty(min) && Double.parseDouble(amount) < Double.parseDouble(min)) {
                ToastUtils.showToast("最少冻结" + min);
                return;
            }
            listener.onCommitClick(amount);
        });
        return dialog;
    }

    /**
     * Picks a sku (the first one to start with) and a count of at least 1.
     */
    public static AlertDialog getCreateOrderDialog(Context context, GoodDetailData data, OnOrderCommitClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_create_order, null);
        AlertDialog dialog = show(context, view, true);
        ImageUtils.loadImageNormal(data.getProduct().getPic(), context, view.findViewById(R.id.iv_good_pic));
        ((TextView) view.findViewById(R.id.tv_good_title)).setText(data.getProduct().getName());
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvCount = view.findViewById(R.id.tv_count);
        RadioGroup rgSku = view.findViewById(R.id.rg_sku);
        List<GoodDetailData.SkuStockListBean> skus = data.getSkuStockList();
        // Button ids run from 1, so each sku sits at index id - 1 (the third sku has id 3 and is
        // skus.get(2)). An id of 0 or below therefore means nothing is checked.
        for (int i = 0; i < skus.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setId(i + 1);
            radioButton.setText(skus.get(i).getSkuName());
            rgSku.addView(radioButton);
        }
        // Registered before check(1) so the first sku's price appears at once.
        rgSku.setOnCheckedChangeListener((group, checkedId) -> tvPrice.setText(skus.get(checkedId - 1).getPrice() + "TEA"));
        // With no skus nothing is checked and the price keeps its layout text. Confirm then
        // refuses with a toast.
        if (skus.size() > 0) {
            rgSku.check(1);
        }
        view.findViewById(R.id.tv_minus).setOnClickListener(v -> {
            // The count lives only in tvCount's text and is parsed on each tap. Minus stops at 1,
            // so 2 becomes 1 and 1 stays 1.
            int count = Integer.parseInt(tvCount.getText().toString());
            if (count > 1) {
                tvCount.setText(String.valueOf(count - 1));
            }
        });
        // Plus has no upper bound.
        view.findViewById(R.id.tv_plus).setOnClickListener(v ->
                tvCount.setText(String.valueOf(Integer.parseInt(tvCount.getText().toString()) + 1)));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int checked = rgSku.getCheckedRadioButtonId();
            // getCheckedRadioButtonId gives -1 when no button is checked.
            if (checked <= 0) {
                ToastUtils.showToast("请选择规格");
                return;
            }
            dialog.dismiss();
            GoodDetailData.SkuStockListBean sku = skus.get(checked - 1);
            // The id and price are turned into text with String.valueOf, and the count is sent as
            // shown on screen.
            listener.onCommitClick(String.valueOf(sku.getId()), tvCount.getText().toString(), sku.getSkuName(), String.valueOf(sku.getPrice()));
        });
        return dialog;
    }
}
