package com.ralrevel.module_small_manager.bean;

/**
 * A sub-account of one game, as the add, update and delete replies list them.
 */
public class ManagerSmallBean {
    private String uid;
    private String channel;
    private long gid;
    private String isdefault;
    private int isdel;//0正常 2锁定
    private String source;
    private String uname;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
