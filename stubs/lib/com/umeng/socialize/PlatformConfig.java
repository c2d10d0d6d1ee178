/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.umsdk:share-core, not served): keeps the
 * app ids and keys of the sign-in platforms.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String qqZoneAppId, qqZoneAppKey;
    private static String weixinAppId, weixinAppSecret;
    private static String sinaWeiboAppKey, sinaWeiboAppSecret, sinaWeiboRedirectUrl;

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sinaWeiboAppKey = appKey;
        sinaWeiboAppSecret = appSecret;
        sinaWeiboRedirectUrl = redirectUrl;
    }
}
