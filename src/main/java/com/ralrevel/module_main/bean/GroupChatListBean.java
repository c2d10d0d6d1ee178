package com.ralrevel.module_main.bean;

/**
 * One group of the group list (IMPage/GetIMGroupList).
 */
public class GroupChatListBean {

    private int xy_id;
    private String xy_name;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }
}
