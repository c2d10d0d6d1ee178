/*
 * Holds one record as nine mutable fields with getters and setters that store and return values
 * unchanged and check nothing. Fields not set stay null for the Strings and 0 for xy_uid and
 * xy_value, and setters may be called in any order. It has no nested id holder, unlike the other
 * record beans.
 */
package com.ralrevel.module_record.bean;

public class PtbBean {

    /**
     * Stored as text, while xy_uid is an int.
     */
    private String xy_id;
    private int xy_uid;
    private String xy_uname;
    /**
     * A long, so values beyond 2147483647 fit; it defaults to 0.
     */
    private long xy_value;
    private String xy_get_type;
    private String xy_type;
    private String xy_remark;
    /**
     * A raw String; no date format is checked.
     */
    private String xy_createtime;
    private String xy_operator;

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public int getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(int xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public long getXy_value() {
        return xy_value;
    }

    public void setXy_value(long xy_value) {
        this.xy_value = xy_value;
    }

    public String getXy_get_type() {
        return xy_get_type;
    }

    public void setXy_get_type(String xy_get_type) {
        this.xy_get_type = xy_get_type;
    }

    public String getXy_type() {
        return xy_type;
    }

    public void setXy_type(String xy_type) {
        this.xy_type = xy_type;
    }

    public String getXy_remark() {
        return xy_remark;
    }

    public void setXy_remark(String xy_remark) {
        this.xy_remark = xy_remark;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public String getXy_operator() {
        return xy_operator;
    }

    public void setXy_operator(String xy_operator) {
        this.xy_operator = xy_operator;
    }
}
