/*
 * Carries the details of one share task, as returned by ShareModel.getTaskDetail for a task id. It
 * is a plain holder with paired getters and setters and no derived values, so state codes,
 * counters, prize text and the image reference arrive and leave exactly as set. Missing ints read
 * 0 and missing Strings read null.
 */
package com.ralrevel.share.bean;

public class ShareTaskDetailBean {

    /**
     * Both state fields are raw ints; nothing in this class decodes them or relates one to the
     * other.
     */
    private int xy_receive_state;
    private int xy_task_state;
    private String xy_task_content;
    /**
     * The prize is text rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String xy_prize;
    private int xy_task_rule;
    /**
     * Each _now field sits beside a counterpart with the same base name; no check or comparison
     * between them happens here.
     */
    private int xy_task_rule_now;
    private int xy_task_interval;
    private int xy_task_interval_now;
    private String xy_img;
    private String xy_type;
    private int xy_task_cycle;
    private String xy_task_receive;

    public int getXy_receive_state() {
        return xy_receive_state;
    }

    public void setXy_receive_state(int xy_receive_state) {
        this.xy_receive_state = xy_receive_state;
    }

    public int getXy_task_state() {
        return xy_task_state;
    }

    public void setXy_task_state(int xy_task_state) {
        this.xy_task_state = xy_task_state;
    }

    public String getXy_task_content() {
        return xy_task_content;
    }

    public void setXy_task_content(String xy_task_content) {
        this.xy_task_content = xy_task_content;
    }

    public String getXy_prize() {
        return xy_prize;
    }

    public void setXy_prize(String xy_prize) {
        this.xy_prize = xy_prize;
    }

    public int getXy_task_rule() {
        return xy_task_rule;
    }

    public void setXy_task_rule(int xy_task_rule) {
        this.xy_task_rule = xy_task_rule;
    }

    public int getXy_task_rule_now() {
        return xy_task_rule_now;
    }

    public void setXy_task_rule_now(int xy_task_rule_now) {
        this.xy_task_rule_now = xy_task_rule_now;
    }

    public int getXy_task_interval() {
        return xy_task_interval;
    }

    public void setXy_task_interval(int xy_task_interval) {
        this.xy_task_interval = xy_task_interval;
    }

    public int getXy_task_interval_now() {
        return xy_task_interval_now;
    }

    public void setXy_task_interval_now(int xy_task_interval_now) {
        this.xy_task_interval_now = xy_task_interval_now;
    }

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public String getXy_type() {
        return xy_type;
    }

    public void setXy_type(String xy_type) {
        this.xy_type = xy_type;
    }

    public int getXy_task_cycle() {
        return xy_task_cycle;
    }

    public void setXy_task_cycle(int xy_task_cycle) {
        this.xy_task_cycle = xy_task_cycle;
    }

    public String getXy_task_receive() {
        return xy_task_receive;
    }

    public void setXy_task_receive(String xy_task_receive) {
        this.xy_task_receive = xy_task_receive;
    }
}
