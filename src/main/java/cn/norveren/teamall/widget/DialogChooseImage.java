/*
 * Builds a bottom-sheet dialog whose buttons open PictureSelector's camera or gallery and return
 * the result to the given activity. The caller shows the returned dialog. It then tells the
 * results apart by request code, which depends on whether type is "cover" and on whether the
 * camera or the gallery was used.
 */
package cn.norveren.teamall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norveren.teamall.R;
import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.utils.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class DialogChooseImage {
    /**
     * The four codes cover cover-versus-other and gallery-versus-camera; the caller's
     * onActivityResult checks them to route each selection.
     */
    private static final int REQUEST_CODE_COVER_CHOOSE = 1001;
    private static final int REQUEST_CODE_COVER_CAMERA = 1002;
    private static final int REQUEST_CODE_IMAGE_CHOOSE = 1003;
    private static final int REQUEST_CODE_IMAGE_CAMERA = 1004;

    /**
     * type must not be null, because equals is called on it; any value other than "cover" uses the
     * general image codes.
     */
    public static Dialog getInstance(Activity activity, int maxSelectNum, String type) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        // The layout is inflated with the application context, while the dialog itself is built on
        // the activity.
        View inflate = LayoutInflater.from(MyApp.instance).inflate(R.layout.dialog_upload_avatar, null);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 10;//设置Dialog距离底部的距离
        //将属性设置给窗口
        window.setAttributes(lp);

        View tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        View tvCamera = inflate.findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the selector opens, so it is gone when the camera
                // screen appears.
                dialog.cancel();
                //拍照  设置通用配置
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())                     // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(maxSelectNum)                                       // 最大图片选择数量
                        .queryMaxFileSize(20)
                        .compress(true)                                             // 是否压缩
                        .loadImageEngine(GlideEngine.createGlideEngine())           // 原图展示Glide 加载引擎
                        .forResult(type.equals("cover")?REQUEST_CODE_COVER_CAMERA:REQUEST_CODE_IMAGE_CAMERA);

            }
        });
        View tvAlbum = inflate.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //从相册中选择
                PictureSelector.create(activity)
                        .openGallery(type.equals("cover")? PictureMimeType.ofImage():PictureMimeType.ofAll())                   // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(maxSelectNum)                                       // 最大图片选择数量
                        .queryMaxFileSize(20)
                        .loadImageEngine(GlideEngine.createGlideEngine())           // 原图展示Glide 加载引擎
                        .compress(true)                                             // 是否压缩
                        .forResult(type.equals("cover")?REQUEST_CODE_COVER_CHOOSE:REQUEST_CODE_IMAGE_CHOOSE);

            }
        });
        dialog.setContentView(inflate);
        // Returned without being shown; the caller has to call show().
        return dialog;
    }
}
