package com.ralrevel.module_vip.bean;

/**
 * One purchase option of the star VIP page: a number of days at a price per day.
 */
public class VipBuyData {
    private int day;
    private double price;
    private boolean isRecommend;
    private boolean isSelected;

    public VipBuyData(int day, double price, boolean isRecommend, boolean isSelected) {
        this.day = day;
        this.price = price;
        this.isRecommend = isRecommend;
        this.isSelected = isSelected;
    }

    public int getDay() {
        return day;
    }

    public double getPrice() {
        return price;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
