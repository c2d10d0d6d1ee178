package com.ralrevel.module_main.bean;

/**
 * Home banner slide (xy.get.box.slide): the game it opens and its image.
 */
public class BannerBean {

    private int gid;
    private String image;

    public int getGid() {
        return gid;
    }

    public String getImage() {
        return image;
    }
}
