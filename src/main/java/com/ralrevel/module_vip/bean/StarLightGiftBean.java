/*
 * Carries one gift entry of the list returned by getStarLightGiftList, with field names equal to
 * the JSON keys Gson reads. Its id is what getStarLightGift sends as xy_starshine_id, which that
 * call takes as a String.
 */
package com.ralrevel.module_vip.bean;

public class StarLightGiftBean {
    private long xy_starshine_id;
    private String xy_starshine_name;
    private String xy_starshine_reward;
    /**
     * A missing key leaves the default 0, which reads as not claimable.
     */
    private int xy_starshine_state;//0不可领取 1未领取 2已领取
    /**
     * Kept as raw text, because the Gson date format set in VipApi only applies to Date fields.
     */
    private String xy_starshine_reward_time;

    public long getXy_starshine_id() {
        return xy_starshine_id;
    }

    public void setXy_starshine_id(long xy_starshine_id) {
        this.xy_starshine_id = xy_starshine_id;
    }

    public String getXy_starshine_name() {
        return xy_starshine_name;
    }

    public void setXy_starshine_name(String xy_starshine_name) {
        this.xy_starshine_name = xy_starshine_name;
    }

    public String getXy_starshine_reward() {
        return xy_starshine_reward;
    }

    public void setXy_starshine_reward(String xy_starshine_reward) {
        this.xy_starshine_reward = xy_starshine_reward;
    }

    public int getXy_starshine_state() {
        return xy_starshine_state;
    }

    public void setXy_starshine_state(int xy_starshine_state) {
        this.xy_starshine_state = xy_starshine_state;
    }

    public String getXy_starshine_reward_time() {
        return xy_starshine_reward_time;
    }

    public void setXy_starshine_reward_time(String xy_starshine_reward_time) {
        this.xy_starshine_reward_time = xy_starshine_reward_time;
    }
}
