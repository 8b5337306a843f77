/*
 * Lets the user pick a photo from the camera or the album, compresses it and hands the compressed
 * file to a listener. getInstance stores the activity, target file and listener, builds the
 * permission callback and shows a bottom sheet. Each choice checks its permission first and may
 * wait for the permission callback, then starts the camera with request code 10 or the picker with
 * 11. The host activity must pass its onActivityResult calls to afterActivityResult, which sends
 * the image to compressImage; only a successful compression reaches the listener.
 */
package cn.norveren.teamall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.norveren.teamall.R;
import cn.norveren.teamall.ui.base.BaseActivity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadUtil {
    /**
     * Host activity; it starts the camera and picker for results, receives those results and shows
     * the loading popup.
     */
    private BaseActivity mActivity;
    /**
     * Cache file the camera writes into, set once in getInstance and read again after the camera
     * returns.
     */
    private File imageFile;
    private PermissionListener permissionListener;
    private Uri imageUri;

    /**
     * Receives the compressed file from compressImage's success callback.
     */
    UploadListener mListener;

    public interface UploadListener {
        void uploadImage(File imageFile);
    }

    /**
     * An instance method that fills in this object's state, shows the dialog and returns this, so
     * it must be called on an object before the other methods are used.
     */
    public UploadUtil getInstance(final BaseActivity activity, String fileName, UploadListener listener) {
        this.imageFile = FileUtils.getCacheSaveFile(activity, fileName);
        this.mActivity = activity;
        this.mListener = listener;
        this.permissionListener = new PermissionListener() {

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Codes 1 and 2 match the checkPermission calls in toTakePhoto and
                // toChooseFromAlbum, so a granted permission carries on with the action that asked
                // for it; any other code is ignored.
                switch (requestCode) {
                    case 1:
                        startCamera();
                        break;

                    case 2:
                        chooseFromAlbum();
                        break;
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                switch (requestCode) {
                    case 1:
                        ToastUtils.showToast(activity.getResources().getString(R.string.camera_permission));
                        return;

                    case 2:
                        ToastUtils.showToast(activity.getResources().getString(R.string.storage_permission));
                        return;
                }
            }
        };
        // Shown only after permissionListener is set, because tapping a choice can call
        // checkPermission, which passes that listener.
        showAvatarDialog();
        return this;
    }

    /**
     * 显示修改头像的对话框
     */
    public void showAvatarDialog() {
        // A bottom-anchored sheet with full width and a 10-pixel offset; each button cancels the
        // dialog after starting its action.
        final Dialog dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_avatar, null);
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
                toTakePhoto();
                dialog.cancel();
            }
        });
        View tvAlbum = inflate.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChooseFromAlbum();
                dialog.cancel();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 处理拍照
     */
    public void toTakePhoto() {
        //检查照相机权限是否获取
        if (!PermissionUtils.isCanUseCamera(mActivity)) {
            //检查动态权限
            checkPermission(1, Permission.CAMERA);
        } else {
            // Permission already granted, so the camera starts without going through the
            // permission callback.
            startCamera();
        }
    }

    /**
     * 处理获取相册图片
     */
    public void toChooseFromAlbum() {
        if (!PermissionUtils.isCanUseStorage(mActivity)) {
            checkPermission(2, Permission.STORAGE);
        } else {
            chooseFromAlbum();
        }
    }

    private void startCamera() {
        // imageFile is whatever FileUtils.getCacheSaveFile returned in getInstance; if it is null
        // the camera has no file to write to, so a toast is shown and nothing starts.
        if (imageFile == null) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.unknown_error));
            return;
        }
        // Passed as EXTRA_OUTPUT, so the camera writes the full image into imageFile; that is why
        // takePhotoReturn compresses imageFile and ignores the returned Intent.
        imageUri = FileUtils.getUriForFile(mActivity, imageFile);
        Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Code 10 is matched in afterActivityResult.
        mActivity.startActivityForResult(intentToTakePhoto, 10);
    }

    private void chooseFromAlbum() {
        Intent intentToChooseFromLocal = new Intent(Intent.ACTION_PICK);
        intentToChooseFromLocal.setType("image/*");
        // Code 11 is matched in afterActivityResult.
        mActivity.startActivityForResult(intentToChooseFromLocal, 11);
    }


    /**
     * AndPermission reports the outcome to permissionListener with the same requestCode, which
     * decides whether to start the camera or the album.
     */
    private void checkPermission(int requestCode, String[] permissions) {
        AndPermission.with(mActivity).requestCode(requestCode)
                .permission(permissions)
                .callback(permissionListener)
                .start();
    }

    /**
     * Only codes 10 and 11 are handled, so the host can pass every result here and the others are
     * dropped.
     */
    public void afterActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                takePhotoReturn(resultCode, data);
                break;
            case 11:
                choseAlbumReturn(resultCode, data);
                break;
        }
    }

    private void takePhotoReturn(int resultCode, Intent data) {
        // A cancelled or failed capture does nothing; imageFile stays as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            compressImage(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading popup, then Luban compresses into the cache directory; files below the 100
     * KB ignoreBy limit are left as they are.
     */
    private void compressImage(File source) throws IOException {
        mActivity.displayLoadingPopup();

        //call Luban compress
        Luban.with(mActivity).load(source).ignoreBy(100)
                .setTargetDir(FileUtils.getCacheSaveDir(mActivity).getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are filtered out of compression; for example
                        // "Photo.GIF" lowercases to "photo.gif", so the predicate returns false.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only success reaches mListener. It receives the compressed file written
                        // to the cache directory; onError tells the user instead.
                        mListener.uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The popup is hidden here so the screen is not left blocked after a
                        // failed compression.
                        mActivity.hideLoadingPopup();
                        ToastUtils.showToast(mActivity.getResources().getString(R.string.library_file_exception));
                    }
                }).launch();
    }

    private void choseAlbumReturn(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 获得选择图片路径
        Uri uriFromAlbum = data.getData();
        // UriUtils turns the picker's URI into a File; a null result, for a source it cannot turn
        // into a file, ends with a toast.
        File imageFileFromAlbum = UriUtils.getUriFromKitKat(mActivity, uriFromAlbum);
        if (imageFileFromAlbum == null) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.library_file_exception));
            return;
        }

        try {
            compressImage(imageFileFromAlbum);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
