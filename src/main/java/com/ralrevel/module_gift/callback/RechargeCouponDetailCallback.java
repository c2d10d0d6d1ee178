/*
 * Reports by position a row's request to receive a coupon or copy its code.
 */
package com.ralrevel.module_gift.callback;

public interface RechargeCouponDetailCallback {
    void receiveCoupon(int position);

    void copyCode(int position);
}
