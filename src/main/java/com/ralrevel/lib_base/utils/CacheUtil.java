/*
 * Measures and empties the app's internal and external cache directories; both walk the trees
 * recursively, and a missing external directory counts as empty.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        DecimalFormat format = new DecimalFormat("0.##");
        // Units step at 1024: 1536 bytes gives 1.5 and "1.5KB"; "0.##" keeps at most two decimals,
        // so 0 bytes gives "0KB".
        if (size < 1024 * 1024) return format.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return format.format(size / 1024.0 / 1024) + "MB";
        return format.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Children are deleted depth first so each directory is empty when deleted; the cache
        // directories themselves are kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
