/*
 * Stand-in for the Weibo SDK 4.x's WeiboMultiMessage (com.sina.weibo.sdk:core, not served): the
 * text and image of a Weibo share.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
