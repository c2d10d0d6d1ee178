/*
 * One sign-in record from the list that SignModel.getSignList() returns, with a getter and setter
 * for each field. Day and type are ints and default to 0; every other field is a string and is
 * null until set.
 */
package com.ralrevel.module_sign.bean;

public class SignListBean {

    private String xy_id;
    private String xy_uid;
    private String xy_uname;
    /**
     * Month and creation time stay strings, so any date parsing is left to the caller.
     */
    private String xy_sign_month;
    private int xy_sign_day;
    private int xy_sign_type;
    private String xy_createtime;
    private String xy_remark;
    /**
     * A separate field from xy_id, read and written through getId and setId; the two values are
     * stored and returned independently.
     */
    private String Id;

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

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public String getXy_sign_month() {
        return xy_sign_month;
    }

    public void setXy_sign_month(String xy_sign_month) {
        this.xy_sign_month = xy_sign_month;
    }

    public int getXy_sign_day() {
        return xy_sign_day;
    }

    public void setXy_sign_day(int xy_sign_day) {
        this.xy_sign_day = xy_sign_day;
    }

    public int getXy_sign_type() {
        return xy_sign_type;
    }

    public void setXy_sign_type(int xy_sign_type) {
        this.xy_sign_type = xy_sign_type;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public String getXy_remark() {
        return xy_remark;
    }

    public void setXy_remark(String xy_remark) {
        this.xy_remark = xy_remark;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
