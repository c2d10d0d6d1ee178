package com.ralrevel.module_main.bean;

/**
 * Saved real-name data: name and ID card number.
 */
public class RealNameAuthBean {

    private String realname;
    private String idcard;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }
}
