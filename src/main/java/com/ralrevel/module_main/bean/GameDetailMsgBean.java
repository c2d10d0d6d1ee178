/*
 * Plain mutable record of nine values, each kept in a private field and read or replaced only
 * through its matching getter and setter; no method checks, converts or links one value to
 * another, so the object holds whatever was last set.
 */
package com.ralrevel.module_main.bean;

public class GameDetailMsgBean {

    private String xy_uname;
    private String xy_userface;
    private String xy_img;
    private String xy_id;
    private String xy_uid;
    /**
     * The only non-String field here: as a primitive long it reads 0, not null, until set, so an
     * unset value cannot be told from an explicit 0.
     */
    private long xy_gid;
    private String xy_gname;
    private String xy_msg;
    /**
     * Kept as raw text; nothing here parses or validates it as a time.
     */
    private String xy_createtime;

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public String getXy_userface() {
        return xy_userface;
    }

    public void setXy_userface(String xy_userface) {
        this.xy_userface = xy_userface;
    }

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(String xy_uid) {
        this.xy_uid = xy_uid;
    }

    public long getXy_gid() {
        return xy_gid;
    }

    public void setXy_gid(long xy_gid) {
        this.xy_gid = xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public void setXy_gname(String xy_gname) {
        this.xy_gname = xy_gname;
    }

    public String getXy_msg() {
        return xy_msg;
    }

    public void setXy_msg(String xy_msg) {
        this.xy_msg = xy_msg;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }
}
