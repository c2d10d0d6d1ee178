/*
 * Reads the app version and network state through the application context, so callers need no
 * Context of their own.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrevel.lib_base.base.BaseApplication;

public class DeviceUtil {

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
