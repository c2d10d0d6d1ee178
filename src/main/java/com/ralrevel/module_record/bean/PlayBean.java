package com.ralrevel.module_record.bean;

/**
 * One game the user played (UserPage/GetPlayed): the game and when it was last opened.
 */
public class PlayBean {

    private int xy_gid;
    private String xy_gname;
    private String xy_img;
    private String xy_createtime;

    public int getXy_gid() {
        return xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }
}
