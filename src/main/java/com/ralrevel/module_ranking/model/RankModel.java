/*
 * Builds the ranking request by asking the service from RankApi.getAnalysDomain() for a fixed type
 * string with the stored user id. It then applies RxHelper.handleResult() to yield an Observable
 * of RankBean.
 */
package com.ralrevel.module_ranking.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.http.RankApi;

import io.reactivex.Observable;

public class RankModel extends BaseModel {

    public Observable<RankBean> getRankList() {
        return RankApi.getAnalysDomain()
                .getRankList("xy.analyze.rank.and.oneself", AppConfig.getUid())
                .compose(RxHelper.handleResult());
    }
}
