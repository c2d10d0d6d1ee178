/*
 * Stand-in for the Weibo SDK 4.x's WbSdk (com.sina.weibo.sdk:core, not served), not a rebuilt
 * Weibo service: isWbInstall looks the Weibo app up; install has nothing to set up here.
 */
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void install(Context context, AuthInfo authInfo) {
    }
}
