/*
 * Holds one game's row in the gift home list, which GiftService.getGameGiftList returns as a list
 * inside a Result. Gson, through the converter set up in GiftApi, fills the fields by matching
 * JSON keys to field names. xy_gift_count is an int, so it stays 0 when the key is absent.
 */
package com.ralrevel.module_gift.bean;

public class GiftHomeBean {
    private String xy_game_id;
    private String xy_game_type;
    private String xy_game_name;
    private String xy_game_img;
    private int xy_gift_count;

    public String getXy_game_id() {
        return xy_game_id;
    }

    public void setXy_game_id(String xy_game_id) {
        this.xy_game_id = xy_game_id;
    }

    public String getXy_game_type() {
        return xy_game_type;
    }

    public void setXy_game_type(String xy_game_type) {
        this.xy_game_type = xy_game_type;
    }

    public String getXy_game_name() {
        return xy_game_name;
    }

    public void setXy_game_name(String xy_game_name) {
        this.xy_game_name = xy_game_name;
    }

    public String getXy_game_img() {
        return xy_game_img;
    }

    public void setXy_game_img(String xy_game_img) {
        this.xy_game_img = xy_game_img;
    }

    public int getXy_gift_count() {
        return xy_gift_count;
    }

    public void setXy_gift_count(int xy_gift_count) {
        this.xy_gift_count = xy_gift_count;
    }
}
