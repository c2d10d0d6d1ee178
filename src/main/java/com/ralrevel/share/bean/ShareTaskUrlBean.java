package com.ralrevel.share.bean;

public class ShareTaskUrlBean {
    private String url;
    private String shareimg;
    private String title;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getShareimg() {
        return shareimg;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
