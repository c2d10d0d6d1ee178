/*
 * Public mutable fields, mostly strings; gid alone is a long, while id is a String, so the two are
 * not interchangeable.
 */
package com.ralrevel.module_main.bean;

public class ClothesBean {
    public long gid;
    public String apple;
    public String index;
    public String gtype;
    public String gname;
    public String platform;
    public String android;
    public String name;
    public String icon;
    public String number;
    public String playurl;
    public String id;
    public String type;
    public String opentime;
    public String password;
    public String style;
}
