/*
 * Declares failure and success callbacks for four game detail requests: the detail itself, the
 * game's package info, and saving or reading the collected status.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.module_main.bean.GameDetailBean;

public interface GameDetailView extends BaseView {

    /**
     * 获取游戏详情
     */
    void getGameDetailFail(String errorMsg);

    void getGameDetailSuccess(GameDetailBean data);

    /**
     * 入库游戏-获取游戏信息
     */
    void getGameApkFail(String errorMsg);

    /**
     * Package info arrives as a DownLoadFileInfo from the common library's db package rather than
     * as a bean from this module.
     */
    void getGameApkSuccess(DownLoadFileInfo data);

    /**
     * 保存当前收藏状态
     */
    void saveCollectedStatusFail(String errorMsg);

    void saveCollectedStatusSuccess(Object data);

    /**
     * 获取当前收藏状态
     */
    void getCollectedStatusFail(String errorMsg);

    /**
     * Both collected-status callbacks, for saving and for reading, carry untyped Object data.
     */
    void getCollectedStatusSuccess(Object data);
}
