package com.ralrevel.module_main.bean;

/**
 * Answer of the account check (type=query): the existing account name.
 */
public class CheckAccountBean {

    private String uname;

    public String getUname() {
        return uname;
    }
}
