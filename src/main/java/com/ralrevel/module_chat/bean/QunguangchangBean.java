/*
 * Read-only holder for one group in the square listing; xy_id is an int here, so it needs
 * converting wherever a string id is expected.
 */
package com.ralrevel.module_chat.bean;

/**
 * One group of the group square (IMPage/GetIMGroupList).
 */
public class QunguangchangBean {

    private int xy_id;
    private String xy_name;
    private String xy_img;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }
}
