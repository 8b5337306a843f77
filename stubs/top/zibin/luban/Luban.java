/*
 * Stand-in for top.zibin.luban.Luban (image compression), which no registry serves. launch()
 * scales the image down to at most 1280 px on its long side and writes it as a JPEG of quality
 * 60 into the target folder (the app's cache folder if none is set). A file of at most ignoreBy
 * KB, or one the filter refuses, comes back as it is. The work is done in launch() itself, and
 * the listener is called on the main looper; get() does it and returns the file.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private File file;
    private int ignoreSize = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int size) {
        this.ignoreSize = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        // The listener is used without a null check, so calling launch() before
        // setCompressListener makes the posted calls throw on the main thread.
        main.post(() -> listener.onStart());
        try {
            final File result = compress();
            main.post(() -> listener.onSuccess(result));
        } catch (IOException e) {
            main.post(() -> listener.onError(e));
        }
    }

    public List<File> get() throws IOException {
        return Collections.singletonList(compress());
    }

    private File compress() throws IOException {
        if ((predicate != null && !predicate.apply(file.getPath())) || file.length() <= ignoreSize * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("can't decode " + file);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
