/*
 * Shares a web link through the WeChat, QQ or Weibo SDKs, and each public method is a separate
 * entry point that the caller picks per target. Each method first checks that the target app is
 * installed, shows a toast and returns if it is not, and otherwise builds that SDK's message and
 * hands it off. The WeChat share takes a ready Bitmap thumbnail, while the QQ and Weibo shares
 * take an image URL string. The Weibo path also needs Constants.WB_APP_KEY to be set, and uses the
 * two private helpers to build its text and image parts.
 */
package com.ralrevel.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.Constants;

/**
 * @description: 三方分享相关
 */
public class ShareUtils {

    /**
     * 微信分享
     * @param mContext
     * @param appid 需要参数
     * @param webUrl
     * @param title
     * @param content
     * @param bitmap 分享图片
     * @param type 分享到会话or朋友圈
     */
    public static void shareWx(Context mContext,String appid,String webUrl,String title,String content,Bitmap bitmap,int type) {
        // A new API object is created from the given appid on every call, so no WeChat state is
        // kept between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = content;
        // The caller's bitmap becomes the link thumbnail inside the message.
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is a fixed literal, so every request sent from here carries the same
        // tag.
        req.transaction = "webpage";
        req.message = msg;
        // The caller's type value is used unchanged as the target scene, so it must be one of
        // SendMessageToWX.Req's scene constants, such as WXSceneSession or WXSceneTimeline.
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * qq分享
     * @param activity
     * @param appid      需要参数
     * @param webUrl
     * @param title
     * @param content
     * @param imgUrl
     * @param listener
     */
    public static void shareQQ(Activity activity,String appid,String webUrl,String title,String content,String imgUrl,IUiListener listener) {
        // A Tencent instance is created per call from the appid and the activity, and that same
        // activity is later passed to shareToQQ.
        Tencent mTencent = Tencent.createInstance(appid, activity);
        if (!mTencent.isQQInstalled(activity)) {
            ToastUtils.showToast(activity, "您还没有安装QQ");
            return;
        }
        Bundle params = new Bundle();
        // The bundle keys are string literals that must match the keys the QQ SDK reads, and the
        // request type is a fixed value.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", webUrl);
        params.putString("imageUrl", imgUrl);
        // The app name comes from a fixed literal rather than from a parameter, so every QQ share
        // shows the same name.
        params.putString("appName", "游戏盒子");
        // Success, failure and cancel results come back asynchronously through the supplied
        // listener, not through a return value.
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * 微博分享
     * @param mContext
     * @param title
     * @param content
     * @param webUrl
     * @param imgUrl
     */
    public static void shareWeibo(Activity mContext,String title,String content,String webUrl,String imgUrl){

        boolean wbInstall = WbSdk.isWbInstall(mContext);
        if(!wbInstall){
            ToastUtils.showToast(mContext, "您还没有安装微博");
            return;
        }

        //必须要配置的 微博APPKEY
        if (Constants.WB_APP_KEY != null && !Constants.WB_APP_KEY.equals("")) {

            // This branch runs only when WB_APP_KEY is neither null nor empty; the key, a redirect
            // URL and a comma-joined scope list make up the AuthInfo.
            AuthInfo authInfo = new AuthInfo(mContext, Constants.WB_APP_KEY, "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write," +
                    "statuses_to_me_read,follow_app_official_microblog,invitation_write");

            // The SDK is installed with this AuthInfo, and the handler is registered, before
            // shareMessage is called.
            WbSdk.install(mContext,authInfo);
            WbShareHandler shareHandler = new WbShareHandler(mContext);
            shareHandler.registerApp();

            // 1. 初始化微博的分享消息
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            // The text part is attached only when the title is non-empty, so an empty title also
            // drops the content and webUrl from the share.
            if (!TextUtils.isEmpty(title)) {
                weiboMessage.textObject = getTextObj(title, content, webUrl);
            }
            // The image part is always attached, even when there is no text part.
            weiboMessage.imageObject = getImageObj(imgUrl);

            // 2. 发送请求消息到微博，唤起微博分享界面
            shareHandler.shareMessage(weiboMessage, false);
        } else {
            // When the app key is missing, a toast is shown instead and nothing is sent.
            ToastUtils.showToast(mContext, "未配置微博APPID");
        }


    }

    /**
     * Copies the content, title and link into a Weibo TextObject field by field.
     */
    private static TextObject getTextObj(String title, String content, String webUrl) {
        TextObject textObject = new TextObject();
        textObject.text = content;
        textObject.title = title;
        textObject.actionUrl = webUrl;
        return textObject;
    }

    private static ImageObject getImageObj(String url){
        ImageObject imageObject = new ImageObject();
        // The imgUrl string is passed to QRCodeUtils.stringToBitmap, and the Bitmap it returns
        // becomes the shared image.
        Bitmap bmp = QRCodeUtils.stringToBitmap(url);
        imageObject.setImageObject(bmp);
        return imageObject;
    }


}
