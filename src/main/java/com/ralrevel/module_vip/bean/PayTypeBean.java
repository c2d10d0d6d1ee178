/*
 * Carries one entry of the list returned by getPayType: Gson fills method_name and method_code
 * from JSON keys of those exact names, and setSelected toggles isSelected to track which entry is
 * chosen.
 */
package com.ralrevel.module_vip.bean;

/**
 * @Desc: 支付方式
 */
public class PayTypeBean {
    private String method_name;
    private String method_code;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getMethod_code() {
        return method_code;
    }

    public void setMethod_code(String method_code) {
        this.method_code = method_code;
    }
}
