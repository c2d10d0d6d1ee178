/*
 * Declares callbacks for five loads on the recommend screen: banners, latest notices, the
 * third-party login config, a game list and a clothes list.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;

import java.util.List;

public interface RecommendView extends BaseView {

    /**
     * 获取轮播图
     */
    void getBannerFail(String errorMsg);

    /**
     * Banners, notices, games and clothes each arrive as a List of their bean, while the
     * third-party config arrives as one ThirdLoginBean.
     */
    void getBannerSuccess(List<BannerBean> data);

    /**
     * 最新公告
     */
    void getNoticeFail(String errorMsg);

    void getNoticeSuccess(List<NoticeBean> data);

    /**
     * 查看三方配置
     */
    void getThirdLoginInfoSuccess(ThirdLoginBean data);

    void getThirdLoginInfoFail(String errorMsg);

    /**
     * 游戏列表
     */
    void getGameListSuccess(List<GameListBean> data);

    void getGameListFail(String errorMsg);

    /**
     * 衣服列表
     */
    void getClothesListSuccess(List<ClothesBean> data);

    void getClothesListFail(String errorMsg);
}
