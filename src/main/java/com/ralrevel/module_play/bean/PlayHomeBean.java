/*
 * Carries one navigation entry as eight plain fields with getters and setters and no other logic.
 * The class has only the implicit no-argument constructor, so a new instance has 0 in each number
 * field and null in each string until the setters fill it.
 */
package com.ralrevel.module_play.bean;

public class PlayHomeBean {

    /**
     * The id is a long while the flag, index and platform fields are int, so copying the id into
     * an int needs a narrowing cast.
     */
    private long xy_nav_id;
    private String xy_nav_name;
    /**
     * No range is enforced on the int fields; any value is accepted and returned unchanged.
     */
    private int xy_nav_isdel;
    private int xy_nav_index;
    private String xy_nav_url;
    private int xy_nav_platform;
    private String xy_nav_target;
    private String xy_nav_img;

    public long getXy_nav_id() {
        return xy_nav_id;
    }

    public void setXy_nav_id(long xy_nav_id) {
        this.xy_nav_id = xy_nav_id;
    }

    public String getXy_nav_name() {
        return xy_nav_name;
    }

    public void setXy_nav_name(String xy_nav_name) {
        this.xy_nav_name = xy_nav_name;
    }

    public int getXy_nav_isdel() {
        return xy_nav_isdel;
    }

    public void setXy_nav_isdel(int xy_nav_isdel) {
        this.xy_nav_isdel = xy_nav_isdel;
    }

    public int getXy_nav_index() {
        return xy_nav_index;
    }

    public void setXy_nav_index(int xy_nav_index) {
        this.xy_nav_index = xy_nav_index;
    }

    public String getXy_nav_url() {
        return xy_nav_url;
    }

    public void setXy_nav_url(String xy_nav_url) {
        this.xy_nav_url = xy_nav_url;
    }

    public int getXy_nav_platform() {
        return xy_nav_platform;
    }

    public void setXy_nav_platform(int xy_nav_platform) {
        this.xy_nav_platform = xy_nav_platform;
    }

    public String getXy_nav_target() {
        return xy_nav_target;
    }

    public void setXy_nav_target(String xy_nav_target) {
        this.xy_nav_target = xy_nav_target;
    }

    public String getXy_nav_img() {
        return xy_nav_img;
    }

    public void setXy_nav_img(String xy_nav_img) {
        this.xy_nav_img = xy_nav_img;
    }
}
