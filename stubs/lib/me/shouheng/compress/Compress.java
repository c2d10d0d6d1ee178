/*
 * Stand-in for Compressor's Compress (me.shouheng.compress, the old Java API; the served 1.3.9
 * does not match): collects the source image and where and how to write it, then hands all of it
 * to the strategy, whose launch() does the work. Only the members the app calls.
 */
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {

    private final Context context;
    private final File file;
    private CompressListener listener;
    private CacheNameFactory cacheNameFactory;
    private int quality = 75;
    private String targetDir;

    private Compress(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    public Compress setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public Compress setCacheNameFactory(CacheNameFactory cacheNameFactory) {
        this.cacheNameFactory = cacheNameFactory;
        return this;
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compressor strategy(Compressor compressor) {
        // An empty or unset directory means the app's cache directory.
        File dir = targetDir == null || targetDir.isEmpty() ? context.getCacheDir() : new File(targetDir);
        compressor.init(file, new File(dir, cacheNameFactory.getFileName()), quality, listener);
        return compressor;
    }
}
