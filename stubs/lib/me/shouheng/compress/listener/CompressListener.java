/*
 * Stand-in for Compressor's CompressListener (me.shouheng.compress, the old Java API; the served
 * 1.3.9 does not match): told on the main thread when a compression starts, succeeds or fails.
 */
package me.shouheng.compress.listener;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File result);

    void onError(Throwable e);
}
