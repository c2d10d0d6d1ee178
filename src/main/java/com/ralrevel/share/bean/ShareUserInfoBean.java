/*
 * Holds the user-centre summary that ShareModel.getUserShareInfo returns: identity, a friend
 * count, an award count and several money totals. It has getters and setters only, and no field is
 * computed from another.
 */
package com.ralrevel.share.bean;

public class ShareUserInfoBean {

    private int xy_uid;
    private String xy_uname;
    /**
     * The count fields are ints and read 0 when not set.
     */
    private int xy_friend;
    private double xy_friend_pay_total;
    private int xy_award_count;
    /**
     * The three balance doubles are independent. This class never checks that xy_total_balance
     * matches any sum of xy_balance and xy_withdrawal, so callers must not assume it does.
     */
    private double xy_balance;
    private double xy_withdrawal;
    private double xy_total_balance;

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

    public int getXy_friend() {
        return xy_friend;
    }

    public void setXy_friend(int xy_friend) {
        this.xy_friend = xy_friend;
    }

    public double getXy_friend_pay_total() {
        return xy_friend_pay_total;
    }

    public void setXy_friend_pay_total(double xy_friend_pay_total) {
        this.xy_friend_pay_total = xy_friend_pay_total;
    }

    public int getXy_award_count() {
        return xy_award_count;
    }

    public void setXy_award_count(int xy_award_count) {
        this.xy_award_count = xy_award_count;
    }

    public double getXy_balance() {
        return xy_balance;
    }

    public void setXy_balance(double xy_balance) {
        this.xy_balance = xy_balance;
    }

    public double getXy_withdrawal() {
        return xy_withdrawal;
    }

    public void setXy_withdrawal(double xy_withdrawal) {
        this.xy_withdrawal = xy_withdrawal;
    }

    public double getXy_total_balance() {
        return xy_total_balance;
    }

    public void setXy_total_balance(double xy_total_balance) {
        this.xy_total_balance = xy_total_balance;
    }
}
