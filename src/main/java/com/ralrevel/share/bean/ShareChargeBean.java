package com.ralrevel.share.bean;

public class ShareChargeBean {
    private String uname;
    private double money;
    private String time;

    public String getUname() {
        return uname;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
