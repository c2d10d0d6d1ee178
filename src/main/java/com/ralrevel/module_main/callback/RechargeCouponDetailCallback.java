package com.ralrevel.module_main.callback;

/**
 * 优惠详情回调
 */
public interface RechargeCouponDetailCallback {

    /**
     * 领券
     *
     * @param position 索引
     */
    void receiveCoupon(int position);

    /**
     * 复制
     *
     * @param position 索引
     */
    void copyCode(int position);
}
