/*
 * Read-only holder for one game's detail; all twenty fields are strings with a plain getter each
 * and no setters, so values come only from reflection-based filling and any missing field reads as
 * null.
 */
package com.ralrevel.module_main.bean;

/**
 * Game detail (xy.get.box.game.content).
 */
public class GameDetailBean {

    private String type;
    private String serverurl;
    private String name;
    private String android;
    private String androidpackage;
    private String image;
    /**
     * The image slots are separate fields (image1, then image4 to image8) rather than a list, so
     * adding a slot means adding a field and its getter.
     */
    private String image1;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String shareurl;
    private String content;
    private String gameflash;
    private String gameflashimg;
    /**
     * gpackagesize is kept as text, so any numeric use needs parsing by the caller, which fails on
     * non-numeric content.
     */
    private String gpackagesize;
    private String gtype;
    private String style;
    private String glable;

    public String getType() {
        return type;
    }

    public String getServerurl() {
        return serverurl;
    }

    public String getName() {
        return name;
    }

    public String getAndroid() {
        return android;
    }

    public String getAndroidpackage() {
        return androidpackage;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getContent() {
        return content;
    }

    public String getGameflash() {
        return gameflash;
    }

    public String getGameflashimg() {
        return gameflashimg;
    }

    public String getGpackagesize() {
        return gpackagesize;
    }

    public String getGtype() {
        return gtype;
    }

    public String getStyle() {
        return style;
    }

    public String getGlable() {
        return glable;
    }
}
