package com.ralrevel.module_main.bean;

/**
 * One entry of the function config (SystemPage/Get).
 */
public class FuncConfigBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
