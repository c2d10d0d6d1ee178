/*
 * Reports a tapped row's position; RechargeCouponHomeAdapter calls it on click.
 */
package com.ralrevel.module_gift.callback;

public interface ItemClickCallback {
    //item的点击
    void onItemClick(int position);
}
