/*
 * Declares one failure and success pair for loading a game list, with the success side getting a
 * List of GameListBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

/**
 * @Desc
 * <p>
 * 今日上新-新游列表
 * 我的游戏-收藏、下载记录
 * 游戏分类
 */
public interface GameListView extends BaseView {

    /**
     * 获取游戏列表
     */
    void getGameListFail(String errorMsg);

    void getGameListSuccess(List<GameListBean> data);

}
