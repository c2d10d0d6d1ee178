/*
 * Converts between Unix timestamps held as decimal strings in seconds and readable dates.
 */
package com.ralrevel.lib_common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换时间
 */
public class TimeUtil {

    /**
     * 时间戳转string
     *
     * @param times
     * @param patten
     * @return
     */
    public static String TimeStamp2Date(String times, String patten) {
        String myPatten = "yyyy-MM-dd HH:mm:ss";
        if (!TextUtils.isEmpty(patten)) {
            myPatten = patten;
        }
        // Turns the seconds into milliseconds, so "60" becomes 60000 ms; a null or non-numeric
        // string throws NumberFormatException.
        Long timestamp = Long.parseLong(times) * 1000;
        // Locale.CHINA only affects text symbols in the output, while the time zone is the device
        // default.
        String date = new SimpleDateFormat(myPatten, Locale.CHINA).format(new Date(timestamp));
        return date;
    }

    public static String getNowTimeStamp() {
        // Integer division drops the milliseconds, so 1234567 ms gives "1234".
        String date = String.valueOf((System.currentTimeMillis() / 1000));
        return date;
    }

}
