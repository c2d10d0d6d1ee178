package com.ralrevel.share.bean;

public class ShareFriendBean {
    private String uname;
    private String time;

    public String getUname() {
        return uname;
    }

    public String getTime() {
        return time;
    }
}
