/*
 * Builds each record request by filling in the fixed _handle and _method pair for that record type
 * and the current uid and token from AppConfig. It then composes RxHelper.handleResult(), so
 * presenters receive the bare List or Object payload rather than the Result wrapper. The returned
 * Observables send nothing until a presenter subscribes.
 */
package com.ralrevel.module_record.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.http.RecordApi;

import io.reactivex.Observable;

import java.util.List;

public class RecordModel extends BaseModel {

    public Observable<List<PlayBean>> getPlay() {
        // uid and token are read again on every call, so each new request carries whatever
        // AppConfig holds at that moment.
        return RecordApi.getVIPDefault().getPlay("UserPage","GetPlayed",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<FabuBean>> getFabu() {
        return RecordApi.getVIPDefault().getFabu("MyGameCommentPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    public Observable<List<ShoucangBean>> getShoucang() {
        return RecordApi.getVIPDefault().getShougcang("MyGameCollectedPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<Object> isShoucang(String gid,String state) {
        // Shares the "MyGameCollectedPage" handle with getShoucang, and only _method differs:
        // "Get" there and "Post" here. The HTTP verb stays GET, as the service annotation sets it,
        // and gid and state pass through unchanged.
        return RecordApi.getVIPDefault().isShougcang("MyGameCollectedPage","Post",gid,state,AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    public Observable<List<MydianquanBean>> getMydianquan() {
        return RecordApi.getVIPDefault().getMydianquan("MyPointPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<OrderBean>> getOrder() {
        return RecordApi.getVIPDefault().geOrder("OrderPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<PtbBean>> getPtb(String xy_type) {
        // xy_type is the only value in this class that the caller supplies, and it goes straight
        // into the query; a null xy_type drops that parameter from the URL.
        return RecordApi.getVIPDefault().getPtb("RecordPage","Get",xy_type,AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<DianquanBean>> getDianquan() {
        return RecordApi.getVIPDefault().getDianquan("PointPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

}
