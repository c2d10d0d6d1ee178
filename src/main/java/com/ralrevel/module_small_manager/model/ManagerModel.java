/*
 * Wraps ManagerService calls with fixed request values and the current token from AppConfig, then
 * unwraps each Result into its payload with RxHelper.handleResult. The game list goes to the VIP
 * address, while add, update and delete go to the base address and are signed.
 */
package com.ralrevel.module_small_manager.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.http.ManagerApi;

import io.reactivex.Observable;

import java.util.List;

public class ManagerModel extends BaseModel {
    /**
     * The handler and method names are fixed constants, and the token and uid are read at call
     * time.
     */
    public Observable<List<ManagerListBean>> getGameSmallList() {
        return ManagerApi.getVIPDefault()
                .getGameSmallList(
                        "MinUserPage",
                        "GameList",
                        AppConfig.getToken(),
                        AppConfig.getUid())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<ManagerSmallBean>> addSmallNumber(String gid,String account) {
        // The timestamp is taken once and used both in the signature and as the time parameter, so
        // the two always match.
        final String time = TimeUtil.getNowTimeStamp();
        // The signature is the MD5 of PID, KEY, time and the request type joined by '#'; the type
        // string here must equal the one sent as the type parameter.
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#" + "xy.user.add.min.user");
        // source is 'gid' followed by the game id, so gid 12 gives 'gid12', and isdefault is
        // always sent as '0'.
        return ManagerApi.getBaseDefault()
                .addSmallNumber(
                        ApiService.PID,
                        "xy.user.add.min.user",
                        time,
                        sign,
                        AppConfig.getToken(),
                        gid,
                        account,
                        "gid"+gid,
                        "0")
                .compose(RxHelper.handleResult());
    }


    public Observable<List<ManagerSmallBean>> updateSmallNumber(String gid,String muid,String account) {
        final String time = TimeUtil.getNowTimeStamp();
        // Uses the same signing scheme as add but with the update type; muid identifies which
        // small account is changed.
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#" + "xy.user.update.min.user");
        return ManagerApi.getBaseDefault()
                .updateSmallNumber(
                        ApiService.PID,
                        "xy.user.update.min.user",
                        time,
                        sign,
                        AppConfig.getToken(),
                        gid,
                        muid,
                        account)
                .compose(RxHelper.handleResult());
    }



    public Observable<List<ManagerSmallBean>> deleteSmallNumber(String gid,String muid) {
        final String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#" + "xy.user.del.min.user");
        return ManagerApi.getBaseDefault()
                .deleteSmallNumber(
                        ApiService.PID,
                        "xy.user.del.min.user",
                        time,
                        sign,
                        AppConfig.getToken(),
                        gid,
                        muid)
                .compose(RxHelper.handleResult());
    }
}
