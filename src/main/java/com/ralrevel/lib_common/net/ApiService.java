package com.ralrevel.lib_common.net;

/**
 * Mutable static strings for base URLs and identifiers, all empty until they are assigned at
 * runtime; Api reads BASE_URL when it builds Retrofit, so that value must be a valid URL first.
 */
public class ApiService {
    public static String BASE_URL = "";
    public static String PID = "";
    public static String KEY = "";
    public static String SOURCE_ID = "";
    public static String BOX_NAME = "";
    public static String PACKAGE_ID = "";
    public static String INSTALL_ID = "";
    public static String BOX_BASE_URL = "";
    public static String VIP_BASE_URL = "";
    public static String RECHARGE_BASE_URL = "";
    public static String PLAY_BASE_URL = "";
    public static String SHARE_BASE_URL = "";
    public static String BOWL_BASE_URL = "";
    public static String WB_BASE_URL = "";
    public static String AnalysDomain = "";
    public static String SMALL_TRADE_BASE_URL = "";
}
