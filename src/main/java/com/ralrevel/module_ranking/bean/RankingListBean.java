/*
 * One read-only ranking row; TotalWealth is an int, so wealth values are whole numbers within the
 * int range.
 */
package com.ralrevel.module_ranking.bean;

/**
 * 排行榜的一行：用户名、财富、头像
 */
public class RankingListBean {

    private String Uname;
    private int TotalWealth;
    private String Uface;

    public String getUname() {
        return Uname;
    }

    public int getTotalWealth() {
        return TotalWealth;
    }

    public String getUface() {
        return Uface;
    }
}
