package com.ralrevel.lib_common.bean;

/**
 * One line of AutoVerticalViewView. Only the title is shown; the callers leave the other two
 * texts empty.
 */
public class AutoVerticalViewDataData {

    private final String title;

    public AutoVerticalViewDataData(String title, String tag, String content) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
