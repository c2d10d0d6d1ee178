package com.ralrevel.module_record.bean;

/**
 * The user's 点券 of one game (MyPointPage/Get): xy_value is what is left.
 */
public class MydianquanBean {

    private int xy_gid;
    private String xy_gname;
    private long xy_value;

    public int getXy_gid() {
        return xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public long getXy_value() {
        return xy_value;
    }
}
