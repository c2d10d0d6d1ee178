/*
 * Callbacks that report the game gift list load: the list on success, or an error message on
 * failure.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.GiftHomeBean;

import java.util.List;

public interface GiftHomeView extends BaseView {
    void getGameGiftListSuccess(List<GiftHomeBean> giftHomeBeans);

    void getGameGiftListFail(String message);
}
