/*
 * Provides static wrappers over ARouter. Each one builds a Postcard for a route path, may attach a
 * Bundle of extras and intent flags, and then navigates from the given context. The ForResult
 * variants take an Activity so that the request code comes back to it. The Green variants call
 * greenChannel, which makes ARouter skip its interceptors.
 */
package com.ralrevel.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterUtil {

    public static void navigation(Context context, String path) {
        buildRouter(path).navigation(context);
    }

    /**
     * The requestCode is handed back to this Activity in onActivityResult.
     */
    public static void navigationForResult(Activity context, String path, int requestCode) {
        buildRouter(path).navigation(context, requestCode);
    }

    public static void navigationForResult(Activity context, String path, int requestCode, Bundle params) {
        buildRouter(path).with(params).navigation(context, requestCode);
    }

    public static void navigation(Context context, String path, Bundle params) {
        buildRouter(path).with(params).navigation(context);
    }

    public static void navigation(Context context, String path, Bundle params, int flags) {
        buildRouter(path).with(params).withFlags(flags).navigation(context);
    }

    /**
     * This builds the Postcard directly instead of through buildRouter, with the same effect.
     */
    public static void navigation(Context context, String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).navigation(context);
    }

    public static void navigationGreen(Context context, String path) {
        buildRouter(path).greenChannel().navigation(context);
    }

    public static void navigationGreenForResult(Activity context, String path, int requestCode) {
        buildRouter(path).greenChannel().navigation(context, requestCode);
    }

    public static void navigationGreenForResult(Activity context, String path, int requestCode, Bundle params) {
        buildRouter(path).with(params).greenChannel().navigation(context, requestCode);
    }

    public static void navigationGreen(Context context, String path, Bundle params) {
        buildRouter(path).with(params).greenChannel().navigation(context);
    }

    public static void navigationGreen(Context context, String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).greenChannel().navigation(context);
    }

    /**
     * Every route starts from the ARouter singleton, which needs ARouter.init to have run before
     * any navigation.
     */
    private static Postcard buildRouter(String path) {
        return ARouter.getInstance().build(path);
    }
}
