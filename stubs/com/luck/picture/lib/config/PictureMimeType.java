/*
 * Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector): the kinds of media
 * the picker offers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
