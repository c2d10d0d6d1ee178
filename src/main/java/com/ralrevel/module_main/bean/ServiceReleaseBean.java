package com.ralrevel.module_main.bean;

/**
 * One entry of the new-server list (xy.get.box.game.server): name is the server, gname the game.
 */
public class ServiceReleaseBean {

    private int gid;
    private String icon;
    private String gname;
    private String name;
    private String gtype;
    private String style;
    private String theme;

    public int getGid() {
        return gid;
    }

    public String getIcon() {
        return icon;
    }

    public String getGname() {
        return gname;
    }

    public String getName() {
        return name;
    }

    public String getGtype() {
        return gtype;
    }

    public String getStyle() {
        return style;
    }

    public String getTheme() {
        return theme;
    }
}
