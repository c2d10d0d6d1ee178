/*
 * One reward tier of the sign-in rules: the day count it applies to, the coin, experience and
 * score amounts, and a custom text. SignGuizeBean holds a list of these, and SignListAdapter shows
 * one row per entry.
 */
package com.ralrevel.module_sign.bean;

public class XySignOptionBean {

    /**
     * The numeric fields default to 0 and xy_custom defaults to null.
     */
    private int xy_sign_day;
    private int xy_sign_coin;
    private int xy_sign_exp;
    private int xy_sign_score;

    public int getXy_sign_day() {
        return xy_sign_day;
    }

    public void setXy_sign_day(int xy_sign_day) {
        this.xy_sign_day = xy_sign_day;
    }

    public int getXy_sign_score() {
        return xy_sign_score;
    }

    public void setXy_sign_score(int xy_sign_score) {
        this.xy_sign_score = xy_sign_score;
    }

    public int getXy_sign_exp() {
        return xy_sign_exp;
    }

    public void setXy_sign_exp(int xy_sign_exp) {
        this.xy_sign_exp = xy_sign_exp;
    }

    public int getXy_sign_coin() {
        return xy_sign_coin;
    }

    public void setXy_sign_coin(int xy_sign_coin) {
        this.xy_sign_coin = xy_sign_coin;
    }

    public String getXy_custom() {
        return xy_custom;
    }

    public void setXy_custom(String xy_custom) {
        this.xy_custom = xy_custom;
    }

    private String xy_custom;

}
