/*
 * Integer codes that tag global event-bus events; DownLoadUtils posts the four download codes
 * together with the download's file info.
 */
package com.ralrevel.lib_common.event;

/**
 * describe 全局事件
 */

public final class EventCode {
    public static final int WECHAT_LOGIN_SUCCESS_CALLBACK = 0x01;
    public static final int FORGET_PASSWORD_SELECTED_TYPE_TO_CHECK = 0x02;
    public static final int FORGET_PASSWORD_CHECK_TO_UPDATE_PASSWORD = 0x03;
    public static final int PAY_PASSWORD_SELECTED_TYPE_TO_CHECK = 0x04;
    public static final int PAY_PASSWORD_CHECK_TO_UPDATE_PASSWORD = 0x05;
    public static final int EDIT_COMMENT_MSG = 0x06;
    public static final int DOWN_LOAD_PROGRESSING = 0x07;
    public static final int DOWN_LOAD_ERROR = 0x08;
    public static final int DOWN_LOAD_STOP = 0x09;
    /**
     * 0x12 is decimal 18, after QUNLIAO_PUSH (16) and RECOMMEND_TO_CLASSIFY (17), so all twelve
     * codes stay distinct.
     */
    public static final int DOWN_LOADED_SUCCESS = 0x12;
    public static final int QUNLIAO_PUSH = 0x10;
    public static final int RECOMMEND_TO_CLASSIFY = 0x11;
}
