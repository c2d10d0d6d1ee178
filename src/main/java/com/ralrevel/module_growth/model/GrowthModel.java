/*
 * Wraps the two GrowthService calls with the current uid and token from AppConfig.
 * RxHelper.handleResult() turns each Observable of Result into an Observable of its payload type.
 */
package com.ralrevel.module_growth.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.http.GrowthApi;

import io.reactivex.Observable;

public class GrowthModel extends BaseModel {



    public Observable<GrowthBean> getGrowth() {
        return GrowthApi.getVIPDefault()
                .getGrowth("UserExpTaskPage","Get", AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * Sends the same UserExpTaskPage handle with _method set to Post over the GET endpoint, plus
     * the caller's type.
     */
    public Observable<Object> getGive(String type) {
        return GrowthApi.getVIPDefault()
                .getGive("UserExpTaskPage","Post", AppConfig.getUid(),AppConfig.getToken(),type)
                .compose(RxHelper.handleResult());
    }

}
