package com.ralrevel.lib_common;

/**
 * App ids of the share/sign-in platforms; empty until the app is given its own.
 */
public class Constants {
    public static String WX_APPID = "";
    public static String QQ_APPID = "";
    public static String WB_APP_KEY = "";
}
