/*
 * Shows a dialog with a QR code built from the given string. It returns the dialog already
 * showing, over a transparent window background.
 */
package cn.norveren.teamall.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.utils.ImageUtils;

public class DialogQrcode {
    public static AlertDialog getInstance(Activity activity, String code) {
        View view = View.inflate(activity, R.layout.dialog_qrcode, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.custom_dialog)
                .setView(view).create();
        // Shown before the image is set; this works because the view was inflated above and
        // findViewById already reaches it.
        dialog.show();
        ImageView iv = view.findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ImageUtils.createQrCodeImage(code, false, MyApp.instance);
        // If createQrCodeImage returns null, the ImageView keeps whatever the layout gives it and
        // the dialog still appears.
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
        // Fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

}
