/*
 * Holds text in three groups of three private fields, each group an appid, a secret and a state
 * under a qq, wechat or s prefix, all behind getters and setters, plus three public svip_img
 * fields read and written directly.
 */
package com.ralrevel.module_main.bean;

public class ThirdLoginBean {

    /**
     * Each group's three values are set and read independently; nothing requires an appid to come
     * with its matching secret or state.
     */
    private String qqappid;
    private String qqsecret;
    /**
     * These three are public with no accessors, unlike the rest, and stay null until assigned.
     */
    public String svip_img1;
    public String svip_img2;
    public String svip_img3;

    private String qqstate;
    private String wechatappid;
    private String wechatsecret;
    private String wechatstate;
    private String sappid;
    private String ssecret;
    private String sstate;

    public String getQqappid() {
        return qqappid;
    }

    public void setQqappid(String qqappid) {
        this.qqappid = qqappid;
    }

    public String getQqsecret() {
        return qqsecret;
    }

    public void setQqsecret(String qqsecret) {
        this.qqsecret = qqsecret;
    }

    public String getQqstate() {
        return qqstate;
    }

    public void setQqstate(String qqstate) {
        this.qqstate = qqstate;
    }

    public String getWechatappid() {
        return wechatappid;
    }

    public void setWechatappid(String wechatappid) {
        this.wechatappid = wechatappid;
    }

    public String getWechatsecret() {
        return wechatsecret;
    }

    public void setWechatsecret(String wechatsecret) {
        this.wechatsecret = wechatsecret;
    }

    public String getWechatstate() {
        return wechatstate;
    }

    public void setWechatstate(String wechatstate) {
        this.wechatstate = wechatstate;
    }

    public String getSappid() {
        return sappid;
    }

    public void setSappid(String sappid) {
        this.sappid = sappid;
    }

    public String getSsecret() {
        return ssecret;
    }

    public void setSsecret(String ssecret) {
        this.ssecret = ssecret;
    }

    public String getSstate() {
        return sstate;
    }

    public void setSstate(String sstate) {
        this.sstate = sstate;
    }
}
