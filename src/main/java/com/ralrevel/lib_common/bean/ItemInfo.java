/*
 * Mutable holder of a URL, package name, progress and status.
 */
package com.ralrevel.lib_common.bean;

public class ItemInfo {

    public String url;
    public String pkgName;
    public float progress;
    public int status;
}
