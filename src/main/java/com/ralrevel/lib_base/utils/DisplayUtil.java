package com.ralrevel.lib_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.ralrevel.lib_base.base.BaseApplication;

import java.util.Locale;

/**
 * Device facts sent with login and registration, and dp conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Settings.Secure.ANDROID_ID, "" when the device has none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Text of the first clipboard item, "" when the clipboard holds no text.
     */
    public static String getClipboardContent() {
        ClipboardManager manager = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * Screen size in pixels as "width*height".
     */
    public static String getScreenDisplay() {
        DisplayMetrics metrics = BaseApplication.getAppContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
