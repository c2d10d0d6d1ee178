package com.ralrevel.module_main.bean;

/**
 * One entry of a function grid on the mine tab: its id, icon, name and the page it opens (may be
 * empty when the entry opens a screen of the app).
 */
public class UserFuncLabel {

    private String labelId;
    private int iconRes;
    private String name;
    private String url;

    public UserFuncLabel(String labelId, int iconRes, String name, String url) {
        this.labelId = labelId;
        this.iconRes = iconRes;
        this.name = name;
        this.url = url;
    }

    public String getLabelId() {
        return labelId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
