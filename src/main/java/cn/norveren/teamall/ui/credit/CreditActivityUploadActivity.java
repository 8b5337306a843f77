/*
 * Lets the user fill three ID card image slots (front, back, hand-held) from the camera or the
 * gallery, compresses each picture, uploads it through TransferObject and returns the three remote
 * URLs to the caller. A tap on a slot records the active slot in currentFile, currentFileName,
 * currentImg and state. The action sheet then starts the camera (request 10) or the picker
 * (request 11), first asking for permission through AndPermission with codes 1 and 2.
 * onActivityResult routes the picture to compressImage, Luban passes the result to
 * uploadImageData, and the upload callback writes the URL into the path field chosen by state.
 * requestData must have built transferObject from a temporary token before any upload can go
 * through.
 */
package cn.norveren.teamall.ui.credit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.TempTokenBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.ui.base.BaseActivity;
import cn.norveren.teamall.utils.FileSizeUtil;
import cn.norveren.teamall.utils.FileUtils;
import cn.norveren.teamall.utils.ImageUtils;
import cn.norveren.teamall.utils.PermissionUtils;
import cn.norveren.teamall.utils.StringUtils;
import cn.norveren.teamall.utils.ToastUtils;
import cn.norveren.teamall.utils.upload.TransferObject;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreditActivityUploadActivity extends BaseActivity{

    /**
     * These hold the slot that was tapped most recently. Every later step of a pick (camera,
     * compression, upload callback) reads these fields rather than a copy of its own.
     */
    private File currentFile;
    private String currentFileName;
    private ImageView currentImg;
    private File imageFile0;
    private File imageFile1;
    private File imageFile2;
    /**
     * Fixed cache names, one per slot. A new photo for a slot overwrites that slot's earlier file,
     * and the name is also passed to the upload.
     */
    private String filename0 = "idCard0.jpg";
    private String filename2 = "idCard2.jpg";
    private String filename1 = "idCard1.jpg";
    /**
     * Remote URLs of the three slots. save requires all three to be non-empty, and initViews may
     * prefill them from the caller.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    private String idCardHandPath;
    /**
     * Holds "0", "1" or "2" for the front, back or hand slot. Both upload callbacks switch on it
     * to decide which path and which placeholder to touch.
     */
    private String state;
    private TempTokenBean tempTokenBean;

    TransferObject transferObject;
    @BindView(R.id.iv_card_front)
    ImageView iv_card_front;
    @BindView(R.id.iv_card_back)
    ImageView iv_card_back;
    @BindView(R.id.iv_card_hand)
    ImageView iv_card_hand;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private Uri imageUri;
    private Dialog dialog;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.iv_card_hand})
    public void uploadImage(ImageView imageView) {
        // Only the three bound ids reach this switch; the default branch would keep the previous
        // slot's context.
        switch (imageView.getId()) {
            case R.id.iv_card_front:
                currentFile = imageFile0;
                currentFileName = filename0;
                state = "0";
                currentImg = imageView;
                break;
            case R.id.iv_card_back:
                currentFile = imageFile1;
                currentFileName = filename1;
                state = "1";
                currentImg = imageView;
                break;
            case R.id.iv_card_hand:
                currentFile = imageFile2;
                currentFileName = filename2;
                state = "2";
                currentImg = imageView;
                break;
            default:
                break;
        }
        showAvatarDialog();
    }

    @OnClick(R.id.tv_next)
    public void save() {
        // The checks run front, back, hand, so the toast names the first image still missing.
        if (StringUtils.isEmpty(idCardFrontPath)) {
            ToastUtils.showToast("请上传身份证正面");
            return;
        }
        if (StringUtils.isEmpty(idCardBackPath)) {
            ToastUtils.showToast("请上传身份证背面");
            return;
        }
        if (StringUtils.isEmpty(idCardHandPath)) {
            ToastUtils.showToast("请上传手持身份证照");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("idCardFrontPath", idCardFrontPath);
        intent.putExtra("idCardBackPath", idCardBackPath);
        intent.putExtra("idCardHandPath", idCardHandPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, llTitle);
        setTitle(llTitle, "实名认证");
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("保存");

        // Creates each slot's capture file in the cache under its fixed name. Without it
        // startCamera refuses because currentFile is null.
        imageFile0 = FileUtils.getCacheSaveFile(this, filename0);
        imageFile1 = FileUtils.getCacheSaveFile(this, filename1);
        imageFile2 = FileUtils.getCacheSaveFile(this, filename2);

        // 预览已上传的图片
        String idCardFrontAddress = getIntent().getStringExtra("idCardFrontAddress");
        // URLs passed from CreditActivity prefill all three paths, so saving without changes
        // returns them as they were. The front address alone decides whether any of them are
        // taken.
        if (!TextUtils.isEmpty(idCardFrontAddress)) {
            idCardFrontPath = idCardFrontAddress;
            idCardBackPath = getIntent().getStringExtra("idCardBackAddress");
            idCardHandPath = getIntent().getStringExtra("idCardHandAddress");
            ImageUtils.loadImageNormal(idCardFrontPath, this, iv_card_front);
            ImageUtils.loadImageNormal(idCardBackPath, this, iv_card_back);
            ImageUtils.loadImageNormal(idCardHandPath, this, iv_card_hand);
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        RemoteDataSource.getInstance().getTempToken(new DataCallback<String>() {
            @Override
            public void onDataLoaded(String entity) {
                // An empty body counts as a network error and leaves transferObject null, so every
                // later upload stops at the check in uploadImageData.
                if (TextUtils.isEmpty(entity)) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                // The temporary id, key and session token in the parsed credentials are handed to
                // TransferObject to initialise its service.
                tempTokenBean = new Gson().fromJson(entity, TempTokenBean.class);
                transferObject = new TransferObject();
                transferObject.initService(CreditActivityUploadActivity.this,
                        tempTokenBean.getCredentials().getTmpSecretId(),
                        tempTokenBean.getCredentials().getTmpSecretKey(),
                        tempTokenBean.getCredentials().getSessionToken());
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                ToastUtils.showToast(toastMessage);
            }
        });
    }

    private void uploadImageData(File file) throws MalformedURLException {
        // Without the temporary key (see requestData) nothing can go up.
        if (transferObject == null) {
            // The loading popup was opened by compressImage, so it is closed here as well.
            hideLoadingPopup();
            ToastUtils.showToast("上传失败");
            return;
        }
        displayLoadingPopup();
        Log.i("upload_0", "1");
        transferObject.transferUploadFile(file, currentFileName, new TransferObject.UploadListener() {
            @Override
            public void uploadSuccess(String fileUrl) {
                // The toast and popup work is posted with runOnUiThread so it runs on the main
                // thread whichever thread calls the listener. The path field is assigned directly
                // in the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingPopup();
                        ToastUtils.showToast("上传成功");
                    }
                });
                switch (state) {
                    case "0":
                        idCardFrontPath = fileUrl;
                        break;
                    case "1":
                        idCardBackPath = fileUrl;
                        break;
                    case "2":
                        idCardHandPath = fileUrl;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void uploadFailed(String toastMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingPopup();
                        ToastUtils.showToast(toastMessage);
                        // A failed upload empties that slot's path and restores its placeholder,
                        // so save will ask for that slot again.
                        switch (state) {
                            case "0":
                                idCardFrontPath = "";
                                iv_card_front.setImageDrawable(getDrawable(R.drawable.image_user_front));
                                break;
                            case "1":
                                idCardBackPath = "";
                                iv_card_back.setImageDrawable(getDrawable(R.drawable.image_user_back));
                                break;
                            case "2":
                                idCardHandPath = "";
                                iv_card_hand.setImageDrawable(getDrawable(R.drawable.image_user_hand));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    private void showAvatarDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_upload_avatar, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toTakePhoto();
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChooseFromAlbum();
                dialog.cancel();
            }
        });
        // The sheet is pinned to the bottom edge at full width, 10 pixels up. Each choice starts
        // its action and then cancels the sheet.
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(inflate);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 10;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }


    public void toTakePhoto() {
        // When camera permission is missing, the request goes out with code 1 and onSucceed then
        // starts the camera. Code 2 plays the same role for storage and the gallery.
        if (!PermissionUtils.isCanUseCamera(this)) {
            checkPermission(1, Permission.CAMERA);
        } else {
            startCamera();
        }
    }


    public void toChooseFromAlbum() {
        if (!PermissionUtils.isCanUseStorage(this)) {
            checkPermission(2, Permission.STORAGE);
        } else {
            chooseFromAlbum();
        }
    }

    private void startCamera() {
        if (currentFile == null) {
            ToastUtils.showToast(getResources().getString(R.string.unknown_error));
            return;
        }
        // The camera writes the full picture to the slot's own cache file through a content Uri.
        // The result Intent therefore carries no image, and takePhotoReturn compresses
        // currentFile.
        imageUri = FileUtils.getUriForFile(this, currentFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 10);
    }

    private void chooseFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    private void checkPermission(int requestCode, String... permissions) {
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(permissionListener)
                .start();
    }

    /**
     * Request codes 1 and 2 match the checkPermission calls in toTakePhoto and toChooseFromAlbum.
     * A denial only shows a toast, and the user must open the sheet again.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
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
                    ToastUtils.showToast(getResources().getString(R.string.camera_permission));
                    break;
                case 2:
                    ToastUtils.showToast(getResources().getString(R.string.storage_permission));
                    break;
            }
        }
    };

    private void choseAlbumReturn(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // The preview is shown from the picked Uri before any copying. If converting the Uri to a
        // file throws, the error is only printed, so the preview stays but nothing is uploaded.
        Uri uri = data.getData();
        ImageUtils.loadImageNormal(uri, this, currentImg);
        try {
            File file = FileUtils.uriToFile(uri, this);
            compressImage(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void compressImage(File file) throws IOException {
        displayLoadingPopup();
        Log.i("upload_compress0", FileSizeUtil.getAutoFileOrFilesSize(file.getPath()));
        // Luban writes its output to the cache dir. Files within the ignoreBy limit of 100
        // (kilobytes in Luban), and GIFs or empty paths rejected by the filter, are passed on
        // uncompressed. onSuccess uploads whatever file comes back, and onError closes the popup
        // opened above.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCacheSaveDir(this).getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("upload_compress1", FileSizeUtil.getAutoFileOrFilesSize(file.getPath()));
                        try {
                            uploadImageData(file);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingPopup();
                        ToastUtils.showToast(getResources().getString(R.string.library_file_exception));
                    }
                }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 is the camera and 11 the gallery. For the camera, the preview is loaded from
        // currentFile after takePhotoReturn has started compression.
        switch (requestCode) {
            case 10:
                takePhotoReturn(resultCode, data);
                ImageUtils.loadImageNormal(currentFile, this, currentImg);
                break;
            case 11:
                choseAlbumReturn(resultCode, data);
                break;
            default:
        }
    }

    private void takePhotoReturn(int resultCode, Intent data) {
        // A cancelled capture leaves the slot's previous path and upload state as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            compressImage(currentFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
