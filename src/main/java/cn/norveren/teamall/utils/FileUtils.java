/*
 * File helpers for picking and uploading photos. They place files in the app's cache folder, share
 * those files with other apps through FileProvider content Uris, and turn a picked Uri into a
 * local File. uriToFile copies content Uris into that folder under a name made from the current
 * time.
 */
package cn.norveren.teamall.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {
    /**
     * Must match the provider's authorities in AndroidManifest.xml.
     */
    private static final String FILE_PROVIDER = "cn.norveren.teamall.fileprovider";

    /**
     * The app's cache folder, where photos are shot and compressed. FileProvider shares it
     * (res/xml/file_paths.xml).
     */
    public static File getCacheSaveDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Only joins the name to the cache folder; the file itself is not created.
     */
    public static File getCacheSaveFile(Context context, String fileName) {
        return new File(getCacheSaveDir(context), fileName);
    }

    /**
     * "a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileNameByPath(String path) {
        // A path without '/' comes back whole: lastIndexOf gives -1, so substring starts at 0.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A content Uri for a file in the cache folder, which the camera app may write to.
     */
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the folders it is
        // configured to share.
        return FileProvider.getUriForFile(context, FILE_PROVIDER, file);
    }

    /**
     * Decided by the extension, so "a.JPG" is an image and "a.mp4" is not.
     */
    public static boolean isImage(String url) {
        if (url == null) {
            return false;
        }
        // Locale.ROOT keeps lower-casing independent of the device language. Text after the
        // extension, as in "a.jpg?x=1", makes the result false.
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    /**
     * A file Uri gives its own file. Any other Uri is copied into the cache folder, and the copy
     * is returned.
     */
    public static File uriToFile(Uri uri, Context context) throws IOException {
        // A file Uri already names a readable path, so nothing is copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond timestamp keeps names apart across calls. The ".jpg" suffix is used
        // whatever the content really is.
        File file = getCacheSaveFile(context, "picked_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when the copy throws. A partly written file
        // then stays in the cache folder.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; that becomes an IOException like any read failure.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
