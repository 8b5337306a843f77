/*
 * Wraps FileUtils.uriToFile for callers that want null instead of an IOException.
 */
package cn.norveren.teamall.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class UriUtils {

    /**
     * The file behind an album Uri (a copy in the cache folder for content Uris), or null when it
     * cannot be read.
     */
    public static File getUriFromKitKat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // File Uris give their own file; any other Uri is copied into the cache folder first.
            return FileUtils.uriToFile(uri, context);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
