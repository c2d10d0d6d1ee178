/*
 * Declares failure and success callbacks for loading a game's comment list and for posting a
 * comment to it.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameDetailMsgBean;

import java.util.List;

public interface GameDetailMsgView extends BaseView {

    /**
     * 获取评论列表
     */
    void getCommentListFail(String errorMsg);

    /**
     * Comments arrive as a List of GameDetailMsgBean, while a posted comment's success carries
     * only an Object.
     */
    void getCommentListSuccess(List<GameDetailMsgBean> data);

    /**
     * 于游戏详情中添加评论
     */
    void addCommentFail(String errorMsg);

    void addCommentSuccess(Object data);
}
