/*
 * Pairs a classify label with a selection flag, both public and mutable.
 */
package com.ralrevel.module_main.bean;

public class ClassifyBean {

    public ClassifyBean(String classify, boolean isSelected) {
        this.classify = classify;
        this.isSelected = isSelected;
    }

    public String classify;
    public boolean isSelected;
}
