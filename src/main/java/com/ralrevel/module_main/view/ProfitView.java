/*
 * Declares failure and success callbacks for three requests: loading a game list, adding a comment
 * and liking a comment.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

public interface ProfitView extends BaseView {

    /**
     * 获取游戏列表
     */
    void getGameListFail(String errorMsg);

    /**
     * Only the game list arrives typed, as a List of GameListBean, while both comment actions
     * return an Object.
     */
    void getGameListSuccess(List<GameListBean> data);

    /**
     * 添加评论
     */
    void addCommentFail(String errorMsg);

    void addCommentSuccess(Object data);

    /**
     * 点赞评论
     */
    void openLikeFail(String errorMsg);

    void openLikeSuccess(Object data);

}
