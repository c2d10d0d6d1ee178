/*
 * Read-only holder for one page of the recharge-coupon game list, as nested DataBean rows. Both
 * coupon kinds share CountBean. An absent coupon object makes its getter return null, and an
 * absent count reads 0.
 */
package com.ralrevel.module_gift.bean;

import java.util.List;

/**
 * 充值券游戏列表(get.game.discounts.list)的一页
 */
public class RechargeCouponBean {
    /**
     * Null when the page has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String xy_game_img;
        private String xy_game_name;
        private int xy_gid;
        //代金券
        private CountBean xy_daijin;
        //折扣券
        private CountBean xy_zhekou;

        public String getXy_game_img() {
            return xy_game_img;
        }

        public String getXy_game_name() {
            return xy_game_name;
        }

        public int getXy_gid() {
            return xy_gid;
        }

        public CountBean getXy_daijin() {
            return xy_daijin;
        }

        public CountBean getXy_zhekou() {
            return xy_zhekou;
        }
    }

    public static class CountBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
