/*
 * Callbacks through which a banner request hands a view either its list of PlayHomeBean items or a
 * failure message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.PlayHomeBean;

import java.util.List;

public interface PlayHomeView extends BaseView {
    void getPlayHomeBannerSuccess(List<PlayHomeBean> beans);

    void getPlayHomeBannerFail(String message);
}
