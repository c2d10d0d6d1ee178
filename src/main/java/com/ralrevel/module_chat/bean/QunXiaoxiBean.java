package com.ralrevel.module_chat.bean;

/**
 * One chat message, the same in the history (IMPage/GetIMContent) and on the WebSocket: xy_id is the
 * conversation (group id, or the friend's id), xy_type "0" friend or "1" group, xy_uid/xy_name/xy_img the
 * sender, xy_content the text, xy_time the time.
 */
public class QunXiaoxiBean {

    private String xy_id;
    private String xy_type;
    private String xy_uid;
    private String xy_name;
    private String xy_img;
    private String xy_content;
    private String xy_time;

    public String getXy_id() {
        return xy_id;
    }

    public String getXy_type() {
        return xy_type;
    }

    public String getXy_uid() {
        return xy_uid;
    }

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_content() {
        return xy_content;
    }

    public String getXy_time() {
        return xy_time;
    }
}
