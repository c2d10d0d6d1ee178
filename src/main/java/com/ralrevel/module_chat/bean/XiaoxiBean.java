/*
 * Read-only holder for one conversation row. The unread count is an int that reads 0 when absent,
 * while xy_unread_msg is kept as a string. xy_id is an int here but a string in the message bean,
 * so matching the two needs a conversion.
 */
package com.ralrevel.module_chat.bean;

/**
 * One conversation of the message list (IMPage/GetIMMessageList): xy_type "0" friend, "1" group.
 */
public class XiaoxiBean {

    private int xy_id;
    private String xy_type;
    private String xy_name;
    private String xy_img;
    private String xy_unread_msg;
    private int xy_unread;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_type() {
        return xy_type;
    }

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_unread_msg() {
        return xy_unread_msg;
    }

    public int getXy_unread() {
        return xy_unread;
    }
}
