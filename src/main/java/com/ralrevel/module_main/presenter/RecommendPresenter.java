/*
 * Loads data from five independent requests: third-party login info, a clothes list, home notices,
 * banners and a game list. Each method subscribes to one MainModel stream and hands the Disposable
 * to mRxManager. It then reports through its own pair of RecommendView callbacks. The methods
 * share no state, so the view may call them in any order or all at once, and it must accept their
 * callbacks in any order. Errors from getClothesList and getNotice go through plain lambdas, while
 * the other three use RxServerError.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RecommendView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendView, MainModel> {
    /**
     * Delivers a ThirdLoginBean on success. Nothing is cached here, so each call asks the model
     * again.
     */
    public void getThirdLoginInfo() {
        mRxManager.add(
                mModel.getThirdLoginInfo()
                        .subscribe(
                                new Consumer<ThirdLoginBean>() {
                                    @Override
                                    public void accept(ThirdLoginBean thirdLoginBean) throws Exception {
                                        mView.getThirdLoginInfoSuccess(thirdLoginBean);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.getThirdLoginInfoFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * Emits a List of ClothesBean. If the model emits an empty list, it still arrives through
     * getClothesListSuccess.
     */
    public void getClothesList() {
        mRxManager.add(mModel.getClothesList()
                .subscribe(
                        new Consumer<List<ClothesBean>>() {
                            @Override
                            public void accept(List<ClothesBean> clothesBeans) throws Exception {
                                mView.getClothesListSuccess(clothesBeans);
                            }
                        },
                        throwable -> {
                            // Unlike getThirdLoginInfo and getBanner, this error goes to a plain
                            // lambda, which passes the message, possibly null, straight to
                            // getClothesListFail.
                            mView.getClothesListFail(throwable.getMessage());
                        }
                )
        );
    }

    // 获取 公告数据
    public void getNotice() {
        // Calls getHomeNotice rather than the paged getNotice that NoticePresenter uses, so it
        // takes no page argument.
        mRxManager.add(mModel.getHomeNotice()
                .subscribe(
                        noticeBeans -> {
                            mView.getNoticeSuccess(noticeBeans);
                        },
                        throwable -> {
                            mView.getNoticeFail(throwable.getMessage());
                        }
                )
        );
    }

    // 获取 Banner 数据
    public void getBanner() {
        // The banner list is passed on unchanged. If the model emits an empty list, it arrives
        // through getBannerSuccess, not the fail callback.
        mRxManager.add(mModel.getBanner()
                .subscribe(
                        new Consumer<List<BannerBean>>() {
                            @Override
                            public void accept(List<BannerBean> bannerBeans) throws Exception {
                                mView.getBannerSuccess(bannerBeans);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                mView.getBannerFail(throwable.getMessage());
                            }
                        }
                )
        );
    }


    /**
     * 获取 游戏列表数据
     */
    public void getGameList() {
        // This is the same call as ProfitPresenter.getGameList except for the last argument, which
        // is 37 here instead of 23. The four String slots stay empty, and the fifth argument is
        // fixed at 1.
        mRxManager.add(mModel.getGameList(
                "", "", "", "", 1, 37
        )
                .subscribe(
                        new Consumer<List<GameListBean>>() {
                            @Override
                            public void accept(List<GameListBean> gameListBean) throws Exception {
                                mView.getGameListSuccess(gameListBean);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                // Only the message text reaches the view, and it may be null.
                                mView.getGameListFail(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
