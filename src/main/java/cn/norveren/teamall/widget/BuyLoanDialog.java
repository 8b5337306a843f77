/*
 * Inflates the buy layout, fills in its texts and wires both buttons, then returns the
 * AlertDialog. On confirm, the listener receives the password and count fields as raw strings.
 */
package cn.norveren.teamall.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.norveren.teamall.R;

/**
 * The buy dialog of financial products and tea loans: the item's terms, then the number to buy
 * and the pay password. The caller shows it.
 */
public class BuyLoanDialog {

    public interface OnCommitClickListener {
        void onCommitClick(String pass, String buyNum);
    }

    /**
     * cancelable governs back press and touches outside the dialog. The cancel button cancels the
     * dialog in every case.
     */
    public static AlertDialog createDialogPass(Context context, String title, String subTitle, String confirm, String cancel, boolean cancelable, OnCommitClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_buy_loan, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_sub_title)).setText(subTitle);
        EditText etBuyNum = view.findViewById(R.id.et_buy_num);
        EditText etPass = view.findViewById(R.id.et_pass);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(v -> dialog.cancel());
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirm);
        // The fields are read after dismiss, which hides the dialog but keeps its views and their
        // text. Nothing is checked, so an empty count or password reaches the listener as "". The
        // listener must not be null.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCommitClick(etPass.getText().toString(), etBuyNum.getText().toString());
        });
        return dialog;
    }
}
