/*
 * Wraps each SignService call with fixed handle and method names, and fills in the user id and
 * token from AppConfig where the endpoint needs them. Every method applies
 * RxHelper.handleResult(), so subscribers get the bean type itself rather than the Result wrapper.
 * Each call is built from SignApi.getVIPDefault() when the method runs, and the model stores no
 * state of its own.
 */
package com.ralrevel.module_sign.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.http.SignApi;

import io.reactivex.Observable;

import java.util.List;

public class SignModel extends BaseModel {
    /**
     * 本月签到记录
     */
    public Observable<SignInfoBean> getSignInfo() {
        // Sends a fixed empty date rather than a value the caller supplies.
        return SignApi.getVIPDefault()
                .getSignInfo("UserSignPage","GetSignRecordOfMonth", AppConfig.getUid(), AppConfig.getToken(), "")
                .compose(RxHelper.<SignInfoBean>handleResult());
    }

    public Observable<SignGuizeBean> getSign() {
        return SignApi.getVIPDefault()
                .getSign("UserSignPage","GetSignOption")
                .compose(RxHelper.<SignGuizeBean>handleResult());
    }

    public Observable<List<SignListBean>> getSignList() {
        return SignApi.getVIPDefault()
                .getSignList("UserSignPage","GetSignRecord", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.<List<SignListBean>>handleResult());
    }

    /**
     * The date and type are forwarded to the server unchanged; this layer does not check their
     * format.
     */
    public Observable<Object> doQiandao(String date,String type) {
        return SignApi.getVIPDefault()
                .doQiandao("UserSignPage","SignIn", AppConfig.getUid(), AppConfig.getToken(),date,type)
                .compose(RxHelper.<Object>handleResult());
    }

}
