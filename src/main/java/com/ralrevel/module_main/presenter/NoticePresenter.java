/*
 * Requests one page of notices from MainModel and passes the list, or the error message, to
 * NoticeView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.NoticeView;

public class NoticePresenter extends BasePresenter<NoticeView, MainModel> {
    public void getNotice(int page) {
        mRxManager.add(mModel.getNotice(page)
                .subscribe(
                        noticeBeans -> {
                            mView.NoticeSucess(noticeBeans);
                        },
                        throwable -> {
                            // The error goes to a plain lambda rather than RxServerError, so the
                            // raw message, possibly null, reaches NoticeFailed.
                            mView.NoticeFailed(throwable.getMessage());
                        }
                )
        );
    }

}
