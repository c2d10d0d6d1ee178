/*
 * A read-only holder for seven string settings; it has no setters or constructor arguments, so
 * every field stays null until filled by reflection, and each getter returns the stored value
 * unchanged.
 */
package com.ralrevel.module_main.bean;

/**
 * Contents of assets/xxy_box.txt: the server address and the box settings.
 */
public class AssetsConfig {

    private String url;
    private String pid;
    private String key;
    private String sourceId;
    private String boxName;
    private String packageId;
    private String installId;

    public String getUrl() {
        return url;
    }

    public String getPid() {
        return pid;
    }

    public String getKey() {
        return key;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getInstallId() {
        return installId;
    }
}
