package com.ralrevel.share.bean;

/**
 * 分享设置（回调不读取任何字段）
 */
public class ShareSDKBean {
}
