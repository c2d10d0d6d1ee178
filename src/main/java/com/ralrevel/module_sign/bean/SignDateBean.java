/*
 * One calendar cell; day is fixed at construction and kept as text, while sign and selected have
 * setters so a cell's state can change in place.
 */
package com.ralrevel.module_sign.bean;

/**
 * 日历的一格：天数（"0"为空格），是否已签到，是否选中
 */
public class SignDateBean {

    private String day;
    private boolean sign;
    private boolean selected;

    public SignDateBean(String day, boolean sign, boolean selected) {
        this.day = day;
        this.sign = sign;
        this.selected = selected;
    }

    public String getDay() {
        return day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
