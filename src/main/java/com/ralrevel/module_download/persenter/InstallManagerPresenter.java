/*
 * Backs the install-manager screen with two background jobs. The first deletes a downloaded
 * package's file together with its database record. The second lists a user's finished downloads
 * and drops entries whose file is gone. Both jobs first call DownLoadUtils.newInstance with the
 * given activity, then do their file and database work on an IO thread and report to the attached
 * view on the main thread. Deletion reports a Boolean through unInstallApkSuccess, and the listing
 * reports through getSuccessApkList. An exception from either job goes to the matching failure
 * callback.
 */
package com.ralrevel.module_download.persenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.utils.DownLoadUtils;
import com.ralrevel.lib_common.download.utils.FileUtils;
import com.ralrevel.module_download.model.InstallManagerModel;
import com.ralrevel.module_download.view.InstallManagerView;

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

public class InstallManagerPresenter extends BasePresenter<InstallManagerView, InstallManagerModel> {

    /**
     * Returns at once, and the outcome arrives later through unInstallApkSuccess or
     * unInstallApkFailed.
     */
    public void unInstallApk(String userId,Activity activity, DownLoadFileInfo downLoadFileInfo) {
        // Runs on the caller's thread before any background work starts.
        DownLoadUtils.newInstance(activity);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //移除文件
                boolean isDelete = FileUtils.deleteFile(downLoadFileInfo.getFilePath());
                // The record is deleted only after the file delete reports success. If the file
                // delete fails, the row stays and the view receives false rather than an error.
                if (isDelete) {
                    DownloadFileUtil.delete(userId, downLoadFileInfo.getTaskID());
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // True means both the file and the record were removed. False means
                        // deleteFile reported failure and the record was left untouched.
                        mView.unInstallApkSuccess(aBoolean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.unInstallApkFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies the same pruning as the downloaded-list loader: rows whose file no longer exists are
     * removed from the returned list and deleted from the database before the list is emitted.
     */
    @SuppressLint("CheckResult")
    public void getInstallApk(Activity activity,String userId) {
        DownLoadUtils.newInstance(activity);
        Observable.create(new ObservableOnSubscribe<List<DownLoadFileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownLoadFileInfo>> emitter) throws Exception {
                List<DownLoadFileInfo> loadFileInfoList = DownloadFileUtil.queryfinshApkList(userId);
                if (!MyUtil.isEmpty(loadFileInfoList)) {
                    // Iterator.remove lets the list shrink during the loop without throwing
                    // ConcurrentModificationException.
                    Iterator<DownLoadFileInfo> iterator = loadFileInfoList.iterator();
                    while (iterator.hasNext()) {
                        DownLoadFileInfo info = iterator.next();
                        File file = new File(info.getFilePath());
                        if (!file.exists()) {
                            //文件不存在，移除，并删除数据库
                            iterator.remove();
                            DownloadFileUtil.delete(userId, info.getTaskID());
                        }
                    }
                }
                // An empty result is still emitted, so the view gets an empty list rather than a
                // failure.
                emitter.onNext(loadFileInfoList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownLoadFileInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(@NonNull List<DownLoadFileInfo> loadFileInfoList) {
                        mView.getSuccessApkList(loadFileInfoList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getFailedApkList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
