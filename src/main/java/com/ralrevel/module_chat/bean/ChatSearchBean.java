/*
 * Read-only holder for one search hit: no setter or constructor assigns the fields, so they stay 0
 * or null unless something fills them by reflection, as Gson does.
 */
package com.ralrevel.module_chat.bean;

/**
 * One search hit (IMPage/SearchIM): xy_type "1" group, "0" user.
 */
public class ChatSearchBean {

    private int xy_id;
    private String xy_type;
    private String xy_name;
    private String xy_img;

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
}
