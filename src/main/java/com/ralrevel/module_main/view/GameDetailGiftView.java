/*
 * Declares failure and success callbacks for listing gift packs and for claiming one.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GiftPackBean;

public interface GameDetailGiftView extends BaseView {

    /**
     * 获取礼包列表
     */
    void getGiftPackListFail(String errorMsg);

    /**
     * The whole list arrives as a single GiftPackBean, while a successful claim carries only a
     * plain String.
     */
    void getGiftPackListSuccess(GiftPackBean data);

    /**
     * 领取礼包
     */
    void receiveGiftPackFail(String errorMsg);

    void receiveGiftPackSuccess(String data);

}
