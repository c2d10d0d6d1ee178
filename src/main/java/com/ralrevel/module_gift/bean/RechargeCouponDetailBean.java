/*
 * Models the paged response of GiftService.getRechargeCouponListInfo: a total plus a list of
 * DataBean coupons. Each entry combines game fields, coupon values read as ints, and an expiry
 * kept as a String. code and isReceive have accessors like the other fields. isReceive is a
 * boolean while xy_is_receive is an int, and nothing in this class ties one to the other, so each
 * has to be updated on its own.
 */
package com.ralrevel.module_gift.bean;

import java.util.List;

public class RechargeCouponDetailBean {

    /**
     * A separate count read from the response; it is not derived from data.size().
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String xy_game_img;
        private String xy_game_name;
        /**
         * An int here, while getRechargeCouponListInfo takes gid as a String, so it needs
         * converting when passed back.
         */
        private int xy_gid;
        private String xy_game_type;
        private String xy_game_style;
        private String xy_game_theme;
        /**
         * An int, but GiftService.receiveCoupon takes discode_id as a String, so it has to be
         * converted before a claim request is made.
         */
        private int xy_discode_id;
        /**
         * The int money fields read 0 when their keys are missing, the same value a real zero
         * would give.
         */
        private int xy_discode_money;
        private int xy_discode_blv;
        private int xy_discode_type;
        /**
         * The raw String is kept; the date format GiftApi sets on Gson applies only to Date
         * fields, so it does not parse this value.
         */
        private String xy_discode_expritime;
        private int xy_canuse_money;
        private int xy_is_receive;
        private String code;
        /**
         * Gson matches the JSON key isReceive by this field's name, not by the
         * isReceive()/setReceive() accessor names.
         */
        private boolean isReceive;

        /**
         * code has no default and is null until it is set or sent.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isReceive() {
            return isReceive;
        }

        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public String getXy_game_img() {
            return xy_game_img;
        }

        public void setXy_game_img(String xy_game_img) {
            this.xy_game_img = xy_game_img;
        }

        public String getXy_game_name() {
            return xy_game_name;
        }

        public void setXy_game_name(String xy_game_name) {
            this.xy_game_name = xy_game_name;
        }

        public int getXy_gid() {
            return xy_gid;
        }

        public void setXy_gid(int xy_gid) {
            this.xy_gid = xy_gid;
        }

        public String getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(String xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public String getXy_game_style() {
            return xy_game_style;
        }

        public void setXy_game_style(String xy_game_style) {
            this.xy_game_style = xy_game_style;
        }

        public String getXy_game_theme() {
            return xy_game_theme;
        }

        public void setXy_game_theme(String xy_game_theme) {
            this.xy_game_theme = xy_game_theme;
        }

        public int getXy_discode_id() {
            return xy_discode_id;
        }

        public void setXy_discode_id(int xy_discode_id) {
            this.xy_discode_id = xy_discode_id;
        }

        public int getXy_discode_money() {
            return xy_discode_money;
        }

        public void setXy_discode_money(int xy_discode_money) {
            this.xy_discode_money = xy_discode_money;
        }

        public int getXy_discode_blv() {
            return xy_discode_blv;
        }

        public void setXy_discode_blv(int xy_discode_blv) {
            this.xy_discode_blv = xy_discode_blv;
        }

        public int getXy_discode_type() {
            return xy_discode_type;
        }

        public void setXy_discode_type(int xy_discode_type) {
            this.xy_discode_type = xy_discode_type;
        }

        public String getXy_discode_expritime() {
            return xy_discode_expritime;
        }

        public void setXy_discode_expritime(String xy_discode_expritime) {
            this.xy_discode_expritime = xy_discode_expritime;
        }

        public int getXy_canuse_money() {
            return xy_canuse_money;
        }

        public void setXy_canuse_money(int xy_canuse_money) {
            this.xy_canuse_money = xy_canuse_money;
        }

        /**
         * Reads 0 when the key is absent, and isReceive is not changed by it.
         */
        public int getXy_is_receive() {
            return xy_is_receive;
        }

        public void setXy_is_receive(int xy_is_receive) {
            this.xy_is_receive = xy_is_receive;
        }


    }
}
