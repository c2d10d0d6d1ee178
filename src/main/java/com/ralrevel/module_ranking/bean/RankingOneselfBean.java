/*
 * Plain holder for the current user's standing: whether they are on the ranking list, and their
 * wealth as an int.
 */
package com.ralrevel.module_ranking.bean;

public class RankingOneselfBean {

    private boolean OnList;
    private int Wealth;

    public boolean isOnList() {
        return OnList;
    }

    public void setOnList(boolean OnList) {
        this.OnList = OnList;
    }

    public int getWealth() {
        return Wealth;
    }

    public void setWealth(int Wealth) {
        this.Wealth = Wealth;
    }
}
