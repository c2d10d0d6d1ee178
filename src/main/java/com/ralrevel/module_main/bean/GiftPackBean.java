/*
 * Holds a count and a list of DataBean entries, each entry a flat set of text values. The count
 * and the list are set separately and never checked against each other, so total need not equal
 * data.size(); data stays null until setData is called.
 */
package com.ralrevel.module_main.bean;

import java.util.List;

public class GiftPackBean {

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

    /**
     * Static nested class, so entries are built without an outer GiftPackBean; other beans in this
     * package declare their own DataBean, so code using more than one must qualify the name.
     */
    public static class DataBean {

        private String xy_game_id;
        private String xy_pack_name;
        private String xy_pack_id;
        private String xy_pack_content;
        private String xy_pack_vip;
        private String xy_pack_score;
        /**
         * Public and preset to "1", so a new entry reports "1" until the setter or a direct write
         * replaces it; the getter and setter work on this same field.
         */
        public String pack_type="1";
        /**
         * Public with no default, so it is null until assigned.
         */
        public String pack_number;

        public String getPack_type() {
            return pack_type;
        }

        public void setPack_type(String pack_type) {
            this.pack_type = pack_type;
        }

        public String getPack_number() {
            return pack_number;
        }

        public void setPack_number(String pack_number) {
            this.pack_number = pack_number;
        }

        public String getXy_game_id() {
            return xy_game_id;
        }

        public void setXy_game_id(String xy_game_id) {
            this.xy_game_id = xy_game_id;
        }

        public String getXy_pack_name() {
            return xy_pack_name;
        }

        public void setXy_pack_name(String xy_pack_name) {
            this.xy_pack_name = xy_pack_name;
        }

        public String getXy_pack_id() {
            return xy_pack_id;
        }

        public void setXy_pack_id(String xy_pack_id) {
            this.xy_pack_id = xy_pack_id;
        }

        public String getXy_pack_content() {
            return xy_pack_content;
        }

        public void setXy_pack_content(String xy_pack_content) {
            this.xy_pack_content = xy_pack_content;
        }

        public String getXy_pack_vip() {
            return xy_pack_vip;
        }

        public void setXy_pack_vip(String xy_pack_vip) {
            this.xy_pack_vip = xy_pack_vip;
        }

        public String getXy_pack_score() {
            return xy_pack_score;
        }

        public void setXy_pack_score(String xy_pack_score) {
            this.xy_pack_score = xy_pack_score;
        }
    }
}
