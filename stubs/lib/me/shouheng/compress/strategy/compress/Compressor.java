/*
 * Stand-in for Compressor's Compressor strategy (me.shouheng.compress, the old Java API; the
 * served 1.3.9 does not match): launch() decodes the source on a background thread, scales it down
 * to fit maxWidth x maxHeight, writes it as JPEG and reports onStart, then onSuccess or onError,
 * on the main thread. The scale mode is kept; the image is always fitted inside both bounds.
 */
package me.shouheng.compress.strategy.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.shouheng.compress.listener.CompressListener;

public class Compressor {

    private float maxWidth = 612;
    private float maxHeight = 816;
    private int scaleMode;
    private File source;
    private File target;
    private int quality;
    private CompressListener listener;

    /** Called by Compress.strategy with what it collected. */
    public void init(File source, File target, int quality, CompressListener listener) {
        this.source = source;
        this.target = target;
        this.quality = quality;
        this.listener = listener;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compress() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return target;
    }
}
