/*
 * Loads a user's finished downloads for the downloaded-list screen and drops stale entries along
 * the way. The query and the pruning run on an IO thread. The surviving list is delivered on the
 * Android main thread to the attached view through querySucess. Any exception thrown while
 * querying or deleting reaches queryFail instead. A view must be attached as mView before the
 * result arrives, because both callbacks call it directly.
 */
package com.ralrevel.module_download.persenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.module_download.model.DownLoadModel;
import com.ralrevel.module_download.view.DownLoadView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DownLoadedPresenter extends BasePresenter<DownLoadView, DownLoadModel> {

    /**
     * Returns at once, and the result arrives later through the view callbacks. The same userId is
     * used for the query and for each database delete.
     */
    @SuppressLint("CheckResult")
    public void getDownLoadedApk(String userId) {
        Observable.create(new ObservableOnSubscribe<List<DownLoadFileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownLoadFileInfo>> emitter) throws Exception {
                List<DownLoadFileInfo> loadFileInfoList = DownloadFileUtil.queryfinshApkList(userId);
                // An empty list skips pruning but is still emitted, so the view receives an empty
                // list and not an error.
                if (!MyUtil.isEmpty(loadFileInfoList)) {
                    Iterator<DownLoadFileInfo> iterator = loadFileInfoList.iterator();
                    while (iterator.hasNext()) {
                        DownLoadFileInfo loadFileInfo = iterator.next();
                        File file = new File(loadFileInfo.getFilePath());
                        // The entry is removed through the iterator, because removing from the
                        // list directly during the loop would throw
                        // ConcurrentModificationException. The database row is deleted as well, so
                        // the stale record does not come back on the next query.
                        if (!file.exists()) {
                            //文件不存在，移除，并删除数据库
                            iterator.remove();
                            DownloadFileUtil.delete(userId, loadFileInfo.getTaskID());
                        }
                    }
                }
                // Example: three rows whose second file was removed from storage yield a
                // two-element list here, and that row is also gone from the database.
                emitter.onNext(loadFileInfoList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownLoadFileInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DownLoadFileInfo> loadFileInfoList) {
                        Log.e("TAG", "已经下载 " + loadFileInfoList.size());
                        mView.querySucess(loadFileInfoList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("TAG", "下载失败 " + e.getMessage());
                        // The message passed on can be null, because Throwable.getMessage returns
                        // null for exceptions created without one.
                        mView.queryFail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
