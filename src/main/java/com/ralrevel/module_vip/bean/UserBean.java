/*
 * Models the payload of getUserInfo: Gson maps the top-level keys daoqi, lianxu and data onto this
 * class, maps the nested data object onto DataBean, and maps DataBean's Id object onto IdBean. The
 * Gson in VipApi sets no naming policy, so every field name, including the capitalized ones, must
 * equal its JSON key exactly. Keys missing from the response leave ints at 0 and strings and
 * objects at null, so callers must null-check data and Id before reading through them.
 */
package com.ralrevel.module_vip.bean;

public class UserBean {
    /**
     * A missing key reads as 0, the no-access value, rather than failing the parse.
     */
    private int daoqi;      //剩余天数 0为无权限
    private int lianxu;      //连续登录天数
    /**
     * Null when the response has no data object; getData does not guard against that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getDaoqi() {
        return daoqi;
    }

    public void setDaoqi(int daoqi) {
        this.daoqi = daoqi;
    }

    /**
     * Also defaults to 0 when the key is missing, which can't be told apart from a real 0.
     */
    public int getLianxu() {
        return lianxu;
    }

    public void setLianxu(int lianxu) {
        this.lianxu = lianxu;
    }

    /**
     * Static, so Gson can create it without an enclosing UserBean instance; every field is a plain
     * JSON value with a getter and a setter.
     */
    public static class DataBean {

        private IdBean Id;
        /**
         * Held as an int, while the VipService requests take uid as a String, so it must be turned
         * into text before those calls.
         */
        private int xy_uid;
        private String xy_uname;
        private String xy_nickname;
        private String xy_userface;
        private String xy_source;
        private String xy_channelid;
        private String xy_device;
        private int xy_gid;
        private String xy_imei;
        /**
         * These numeric fields are ints, so a JSON value beyond the int range or with a fraction
         * makes the whole parse fail instead of being clamped.
         */
        private int xy_level;
        private int xy_coin;
        private int xy_score;
        private int xy_exp;
        private int xy_point;
        private int xy_age;
        /**
         * A missing key leaves 0, which matches neither listed code.
         */
        private int xy_sex;//1 男 2女
        /**
         * This field, xy_svip_createtime, xy_svip_expiretime and xy_createtime are Strings, so the
         * yyyy-MM-dd HH:mm:ss format set in VipApi is not applied and the text is kept as sent.
         */
        private String xy_birthday;
        private String xy_email;
        private String xy_phone;
        private String xy_qq;
        private String xy_wechat;
        private String xy_city;
        private String xy_address;
        private String xy_paypwd;
        /**
         * A missing key reads as 0, the enabled state.
         */
        private int xy_isdel;//0启用  1禁用
        /**
         * A missing key reads as 0, not opened; this flag and daoqi in UserBean are separate
         * values, and nothing here keeps them consistent.
         */
        private int xy_svip_state;//0未开通 1开通
        private String xy_svip_createtime;
        private String xy_svip_expiretime;
        private String xy_createtime;

        /**
         * Returns null when the data object had no Id key.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        /**
         * Each getter and setter in this class only reads or writes its field, with no checks and
         * no copying.
         */
        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public String getXy_nickname() {
            return xy_nickname;
        }

        public void setXy_nickname(String xy_nickname) {
            this.xy_nickname = xy_nickname;
        }

        public String getXy_userface() {
            return xy_userface;
        }

        public void setXy_userface(String xy_userface) {
            this.xy_userface = xy_userface;
        }

        public String getXy_source() {
            return xy_source;
        }

        public void setXy_source(String xy_source) {
            this.xy_source = xy_source;
        }

        public String getXy_channelid() {
            return xy_channelid;
        }

        public void setXy_channelid(String xy_channelid) {
            this.xy_channelid = xy_channelid;
        }

        public String getXy_device() {
            return xy_device;
        }

        public void setXy_device(String xy_device) {
            this.xy_device = xy_device;
        }

        public int getXy_gid() {
            return xy_gid;
        }

        public void setXy_gid(int xy_gid) {
            this.xy_gid = xy_gid;
        }

        public String getXy_imei() {
            return xy_imei;
        }

        public void setXy_imei(String xy_imei) {
            this.xy_imei = xy_imei;
        }

        public int getXy_level() {
            return xy_level;
        }

        public void setXy_level(int xy_level) {
            this.xy_level = xy_level;
        }

        public int getXy_coin() {
            return xy_coin;
        }

        public void setXy_coin(int xy_coin) {
            this.xy_coin = xy_coin;
        }

        public int getXy_score() {
            return xy_score;
        }

        public void setXy_score(int xy_score) {
            this.xy_score = xy_score;
        }

        public int getXy_exp() {
            return xy_exp;
        }

        public void setXy_exp(int xy_exp) {
            this.xy_exp = xy_exp;
        }

        public int getXy_point() {
            return xy_point;
        }

        public void setXy_point(int xy_point) {
            this.xy_point = xy_point;
        }

        public int getXy_age() {
            return xy_age;
        }

        public void setXy_age(int xy_age) {
            this.xy_age = xy_age;
        }

        public int getXy_sex() {
            return xy_sex;
        }

        public void setXy_sex(int xy_sex) {
            this.xy_sex = xy_sex;
        }

        public String getXy_birthday() {
            return xy_birthday;
        }

        public void setXy_birthday(String xy_birthday) {
            this.xy_birthday = xy_birthday;
        }

        public String getXy_email() {
            return xy_email;
        }

        public void setXy_email(String xy_email) {
            this.xy_email = xy_email;
        }

        public String getXy_phone() {
            return xy_phone;
        }

        public void setXy_phone(String xy_phone) {
            this.xy_phone = xy_phone;
        }

        public String getXy_qq() {
            return xy_qq;
        }

        public void setXy_qq(String xy_qq) {
            this.xy_qq = xy_qq;
        }

        public String getXy_wechat() {
            return xy_wechat;
        }

        public void setXy_wechat(String xy_wechat) {
            this.xy_wechat = xy_wechat;
        }

        public String getXy_city() {
            return xy_city;
        }

        public void setXy_city(String xy_city) {
            this.xy_city = xy_city;
        }

        public String getXy_address() {
            return xy_address;
        }

        public void setXy_address(String xy_address) {
            this.xy_address = xy_address;
        }

        public String getXy_paypwd() {
            return xy_paypwd;
        }

        public void setXy_paypwd(String xy_paypwd) {
            this.xy_paypwd = xy_paypwd;
        }

        public int getXy_isdel() {
            return xy_isdel;
        }

        public void setXy_isdel(int xy_isdel) {
            this.xy_isdel = xy_isdel;
        }

        public int getXy_svip_state() {
            return xy_svip_state;
        }

        public void setXy_svip_state(int xy_svip_state) {
            this.xy_svip_state = xy_svip_state;
        }

        public String getXy_svip_createtime() {
            return xy_svip_createtime;
        }

        public void setXy_svip_createtime(String xy_svip_createtime) {
            this.xy_svip_createtime = xy_svip_createtime;
        }

        public String getXy_svip_expiretime() {
            return xy_svip_expiretime;
        }

        public void setXy_svip_expiretime(String xy_svip_expiretime) {
            this.xy_svip_expiretime = xy_svip_expiretime;
        }

        public String getXy_createtime() {
            return xy_createtime;
        }

        public void setXy_createtime(String xy_createtime) {
            this.xy_createtime = xy_createtime;
        }

        /**
         * Holds four int parts and a CreationTime string, each read from a JSON key with the same
         * capitalization as its field.
         */
        public static class IdBean {

            /**
             * As an int, a JSON value above 2147483647 here fails the whole parse.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;
            /**
             * Kept as the text received, with no date parsing.
             */
            private String CreationTime;

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }
        }
    }
}
