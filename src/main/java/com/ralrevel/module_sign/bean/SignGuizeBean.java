/*
 * Data holder for the response that SignModel.getSign() returns, with a plain getter and setter
 * for each field. It carries three sys_ string settings, the reward amounts and custom text, a
 * content string, and the list of XySignOptionBean rows that SignListAdapter displays.
 */
package com.ralrevel.module_sign.bean;

import java.util.List;

public class SignGuizeBean {

    /**
     * All three sys_ values are kept as strings, so a caller that needs a number or a flag must
     * parse them itself.
     */
    private String sys_isallow_signed;
    private String sys_sign_neednums;
    private String sys_sign_type;

    public String getSys_isallow_signed() {
        return sys_isallow_signed;
    }

    public void setSys_isallow_signed(String sys_isallow_signed) {
        this.sys_isallow_signed = sys_isallow_signed;
    }

    public String getSys_sign_neednums() {
        return sys_sign_neednums;
    }

    public void setSys_sign_neednums(String sys_sign_neednums) {
        this.sys_sign_neednums = sys_sign_neednums;
    }

    public String getSys_sign_type() {
        return sys_sign_type;
    }

    public void setSys_sign_type(String sys_sign_type) {
        this.sys_sign_type = sys_sign_type;
    }

    /**
     * Fields are declared in between the accessors; Java does not require a field to be declared
     * before it is used within a class, so where they sit has no effect.
     */
    private String xy_custom;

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

    /**
     * The reward amounts are ints, so one that is never set reads as 0 rather than null.
     */
    private int xy_sign_score;
    private int xy_sign_exp;
    private int xy_sign_coin;

    public String getXy_custom() {
        return xy_custom;
    }

    public void setXy_custom(String xy_custom) {
        this.xy_custom = xy_custom;
    }

    public String getXy_sign_content() {
        return xy_sign_content;
    }

    public void setXy_sign_content(String xy_sign_content) {
        this.xy_sign_content = xy_sign_content;
    }

    public List<XySignOptionBean> getXy_sign_option() {
        return xy_sign_option;
    }

    public void setXy_sign_option(List<XySignOptionBean> xy_sign_option) {
        this.xy_sign_option = xy_sign_option;
    }

    private String xy_sign_content;
    /**
     * Null until it is set; anyone passing it to SignListAdapter needs a non-null list, because
     * getItemCount calls size() on it.
     */
    private List<XySignOptionBean> xy_sign_option;

}
