package com.ralrevel.module_main.bean;

/**
 * Account and check type (phone, mail, secret) handed between the password recovery steps.
 */
public class ForgetIntentData {

    private String account;
    private String checkType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
