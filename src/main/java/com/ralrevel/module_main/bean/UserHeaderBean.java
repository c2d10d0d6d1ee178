/*
 * Mutable record of five values, each behind a getter and setter, three kept as text and two as
 * ints.
 */
package com.ralrevel.module_main.bean;

public class UserHeaderBean {

    private String xy_id;
    private String xy_img;
    /**
     * Both int fields read 0 until set and accept any int; nothing here limits them to 0 or 1.
     */
    private int xy_isdefault;
    private int xy_isdel;
    /**
     * Kept as text, not parsed.
     */
    private String xy_createtime;

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public int getXy_isdefault() {
        return xy_isdefault;
    }

    public void setXy_isdefault(int xy_isdefault) {
        this.xy_isdefault = xy_isdefault;
    }

    public int getXy_isdel() {
        return xy_isdel;
    }

    public void setXy_isdel(int xy_isdel) {
        this.xy_isdel = xy_isdel;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }
}
