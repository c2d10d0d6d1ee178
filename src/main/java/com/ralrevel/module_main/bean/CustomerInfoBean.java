/*
 * Holds four strings, xy_cs_name, xy_cs_phone, xy_cs_qq and xy_cs_wechat, each reached through a
 * getter and setter that pass the value through unchanged.
 */
package com.ralrevel.module_main.bean;

public class CustomerInfoBean {

    public String getXy_cs_name() {
        return xy_cs_name;
    }

    public void setXy_cs_name(String xy_cs_name) {
        this.xy_cs_name = xy_cs_name;
    }

    public String getXy_cs_phone() {
        return xy_cs_phone;
    }

    public void setXy_cs_phone(String xy_cs_phone) {
        this.xy_cs_phone = xy_cs_phone;
    }

    public String getXy_cs_qq() {
        return xy_cs_qq;
    }

    public void setXy_cs_qq(String xy_cs_qq) {
        this.xy_cs_qq = xy_cs_qq;
    }

    public String getXy_cs_wechat() {
        return xy_cs_wechat;
    }

    public void setXy_cs_wechat(String xy_cs_wechat) {
        this.xy_cs_wechat = xy_cs_wechat;
    }

    /**
     * Declared after the accessors, which Java allows; each field stays null until its setter
     * runs.
     */
    private String xy_cs_name, xy_cs_phone, xy_cs_qq, xy_cs_wechat;
}
