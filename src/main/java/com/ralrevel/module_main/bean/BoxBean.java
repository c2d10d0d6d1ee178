/*
 * Public name, address and number strings, set directly with no accessors.
 */
package com.ralrevel.module_main.bean;

public class BoxBean {
    public String name;
    public String address;
    public String number;
}
