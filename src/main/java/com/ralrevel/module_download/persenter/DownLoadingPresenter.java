/*
 * Queries a user's download records for the in-progress list on an IO thread and hands the list to
 * the attached view on the main thread. The isDownLoading flag is passed straight to the database
 * query, which decides how records are filtered. An exception from the query reaches queryFail
 * instead of querySucess.
 */
package com.ralrevel.module_download.persenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.module_download.model.DownLoadingModel;
import com.ralrevel.module_download.view.DownLoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownLoadingPresenter extends BasePresenter<DownLoadingView, DownLoadingModel> {


    /**
     * Returns immediately. Unlike the finished-list loaders, this method does no file-existence
     * pruning, so records are shown exactly as they are stored.
     */
    public void getDownLoadingApk(String userId, boolean isDownLoading) {
        Observable.create(new ObservableOnSubscribe<List<DownLoadFileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownLoadFileInfo>> emitter) throws Exception {
                List<DownLoadFileInfo> loadingApkList = DownloadFileUtil.querydownLoadingApk(userId,isDownLoading);
                // Each call emits a single list, so refreshing the screen needs another call to
                // this method.
                emitter.onNext(loadingApkList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownLoadFileInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DownLoadFileInfo> loadFileInfoList) {
                        mView.querySucess(loadFileInfoList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.queryFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
