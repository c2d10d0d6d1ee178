/*
 * Holds the current month's sign-in record that SignModel.getSignInfo() returns: three int values,
 * each with a getter and setter and each 0 until set.
 */
package com.ralrevel.module_sign.bean;

public class SignInfoBean {

    private int xy_sign_status;
    private int xy_sign_days;
    private int xy_sign_count;

    public int getXy_sign_status() {
        return xy_sign_status;
    }

    public void setXy_sign_status(int xy_sign_status) {
        this.xy_sign_status = xy_sign_status;
    }

    public int getXy_sign_days() {
        return xy_sign_days;
    }

    public void setXy_sign_days(int xy_sign_days) {
        this.xy_sign_days = xy_sign_days;
    }

    public int getXy_sign_count() {
        return xy_sign_count;
    }

    public void setXy_sign_count(int xy_sign_count) {
        this.xy_sign_count = xy_sign_count;
    }
}
