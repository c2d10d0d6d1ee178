/*
 * Read-only holder for a group's details. xy_createtime stays the server's raw string, because a
 * Gson date format applies only to Date fields. getXy_people returns null when the response has no
 * member list.
 */
package com.ralrevel.module_chat.bean;

import java.util.List;

/**
 * Group info (IMPage/GetIMGroup): name, image, notice, creation time and members.
 */
public class QunInfoBean {

    private String xy_name;
    private String xy_img;
    private String xy_notice;
    private String xy_createtime;
    private List<QunPeopleBean> xy_people;

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_notice() {
        return xy_notice;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public List<QunPeopleBean> getXy_people() {
        return xy_people;
    }
}
