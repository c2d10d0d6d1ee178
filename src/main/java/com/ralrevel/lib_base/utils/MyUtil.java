/*
 * Small checks and formatters: string and list emptiness, phone and email patterns,
 * installed-package lookup, durations and server time strings.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MyUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(List<?> list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and then 3-9.
     */
    public static boolean isMobile(String s) {
        // Pattern.matches needs the whole string to fit: "13800138000" passes, while "12800138000"
        // and any 12-digit text fail.
        return s != null && Pattern.matches("1[3-9]\\d{9}", s);
    }

    public static boolean isEmail(String s) {
        return s != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", s);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (isEmpty(packageName)) return false;
        try {
            // Any package info at all means installed; NameNotFoundException means not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A duration in milliseconds as "HH:mm:ss", with "N天" in front when it spans days.
     */
    public static String stringForTime(long millis) {
        // Negative input is clamped to zero. Hours wrap at 24 because days go in front: 90061000
        // ms is 90061 s, 1 day, giving "1天01:01:01".
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * Epoch milliseconds of a server time "yyyy-MM-dd HH:mm:ss", 0 when it does not parse.
     */
    public static long getStringToDate(Context context, String time) {
        try {
            // Parsed in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
