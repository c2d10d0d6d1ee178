package com.ralrevel.module_chat.bean;

/**
 * One group member: avatar and user name.
 */
public class QunPeopleBean {

    private String xy_img;
    private String xy_uname;

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_uname() {
        return xy_uname;
    }
}
