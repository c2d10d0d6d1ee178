package com.ralrevel.share.bean;

public class ShareRedPackSwitchBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
