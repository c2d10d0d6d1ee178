/*
 * Stand-in for the Weibo SDK 4.x's Oauth2AccessToken (com.sina.weibo.sdk:core, not served): the
 * result of a sign-in, carrying the user's uid.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private final String uid;

    public Oauth2AccessToken(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
