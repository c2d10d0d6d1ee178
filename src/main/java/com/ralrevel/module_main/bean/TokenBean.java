package com.ralrevel.module_main.bean;

/**
 * Answer of the token check (xy.user.token.verify): the user id and the anti-addiction flag (1 = on).
 */
public class TokenBean {

    private String uid;
    private int isFcm;

    public String getUid() {
        return uid;
    }

    public int getIsFcm() {
        return isFcm;
    }
}
