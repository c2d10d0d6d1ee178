/*
 * Pairs the ranking rows with the current user's own entry; both getters return the stored
 * objects, null while unset.
 */
package com.ralrevel.module_ranking.bean;

import java.util.List;

/**
 * 排行榜和自己的排行
 */
public class RankBean {

    private List<RankingListBean> ranking_list;
    private RankingOneselfBean ranking_oneself;

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public RankingOneselfBean getRanking_oneself() {
        return ranking_oneself;
    }
}
