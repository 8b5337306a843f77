/*
 * Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector): the picker's
 * settings; forResult opens PictureSelectorActivity, whose result comes back to the activity
 * under the request code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /** In MB; larger files are left out. */
    public PictureSelectionModel queryMaxFileSize(float fileSize) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_FILE_SIZE, fileSize);
        return this;
    }

    /** Images get a compressed copy (compressPath). */
    public PictureSelectionModel compress(boolean isCompress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, isCompress);
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
