/*
 * Read-only holder for one friend row; xy_state is an int, unlike the string type codes in the
 * other chat beans, and absent fields read as 0 or null.
 */
package com.ralrevel.module_chat.bean;

/**
 * One friend (IMPage/GetIMFriendList): xy_state 0 not befriended, 1 befriended.
 */
public class HaoyouBean {

    private int xy_id;
    private String xy_name;
    private String xy_img;
    private int xy_state;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public int getXy_state() {
        return xy_state;
    }
}
