/*
 * Callbacks the presenter invokes, one success and one fail method per request; fail methods
 * receive only the error message text, never the throwable itself.
 */
package com.ralrevel.module_sign.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;

import java.util.List;

public interface SignView extends BaseView {
    void getSignInfoSuccess(SignInfoBean s);

    void getSignInfoFail(String message);

    void getSignSuccess(SignGuizeBean beans);

    void getSignFail(String message);

    void getSignListSuccess(List<SignListBean> beans);

    void getSignListFail(String message);

    /**
     * Check-in success carries an untyped result object.
     */
    void doQiandaoSuccess(Object o);

    void doQiandaoFail(String message);

}
