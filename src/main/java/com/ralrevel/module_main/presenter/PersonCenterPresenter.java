/*
 * Submits an edited user profile to MainModel and forwards the result object, or the error
 * message, to PersonCenterView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PersonCenterView;

public class PersonCenterPresenter extends BasePresenter<PersonCenterView, MainModel> {
    public void updateUserInfo(String header, String nickName, int sex, String birthday, int age, String weChat, String QQ, String email, String cityId, String typeIds, String gameIds) {
        // All eleven fields are passed by position in parameter order. Adding or reordering a
        // field means changing this call, the model method and every caller together. Several
        // fields share the String type, so the compiler cannot catch a swap.
        mRxManager.add(
                mModel.updateUserInfo(header, nickName, sex, birthday, age, weChat, QQ, email, cityId, typeIds, gameIds)
                        .subscribe(
                                o -> {
                                    mView.updateUserInfoSuccess(o);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Only the message text reaches the view, and it may be
                                        // null.
                                        mView.updateUserInfoFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
