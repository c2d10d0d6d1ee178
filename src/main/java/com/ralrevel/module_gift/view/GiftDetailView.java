/*
 * Callbacks a presenter uses to report loading a gift pack and claiming one, each with a success
 * and a failure method.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.GiftPackBean;

public interface GiftDetailView extends BaseView {
    void getGiftPackListSuccess(GiftPackBean giftPackBeans);
    void getGiftPackListFail(String msg);
    void receiveGiftPackSuccess(String msg);
    void receiveGiftPackFail(String msg);
}
