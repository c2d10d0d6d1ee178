/*
 * Declares one failure and success pair for a game search, whose results arrive as a List of
 * GameListBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

public interface SearchGameView extends BaseView {

    /**
     * 搜索游戏
     */
    void getGameListFail(String errorMsg);

    void getGameListSuccess(List<GameListBean> data);
}
