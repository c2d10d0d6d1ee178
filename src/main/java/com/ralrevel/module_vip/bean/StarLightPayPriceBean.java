package com.ralrevel.module_vip.bean;

/**
 * Reply of StarshinePage/GetStarshinePay: the star VIP price per day.
 */
public class StarLightPayPriceBean {
    private double pay;

    public double getPay() {
        return pay;
    }
}
