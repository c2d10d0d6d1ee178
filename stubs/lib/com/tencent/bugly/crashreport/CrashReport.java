package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's crash reporting service (com.tencent.bugly:crashreport), not rebuilt: the
 * real SDK contacts its remote host as soon as it starts, which this machine's closed network can't
 * reach. The app's one call starts nothing here.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
