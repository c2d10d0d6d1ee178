/*
 * Backs the game detail screen: it fetches the game's details, reads and saves its collected
 * status through MainModel, and works out locally whether an APK for the game is already
 * downloaded. The server calls share one shape: they register with mRxManager and pass either the
 * result or the error message to GameDetailView. getGameApk instead reads the DownloadFileUtil
 * record off the main thread and tidies stale records or stray files. It then answers
 * getGameApkSuccess once, with the record or with null, unless an error goes to getGameApkFail.
 */
package com.ralrevel.module_main.presenter;

import android.annotation.SuppressLint;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.utils.FileUtils;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GameDetailPresenter extends BasePresenter<GameDetailView, MainModel> {

    public void getGameDetail(String gid){
        mRxManager.add(mModel.getGameDetail(gid)
                .subscribe(new Consumer<GameDetailBean>() {
                    @Override
                    public void accept(GameDetailBean gameDetailBean) throws Exception {
                        mView.getGameDetailSuccess(gameDetailBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getGameDetailFail(throwable.getMessage());
                    }
                })
        );
    }

    @SuppressLint("CheckResult")
    public void getGameApk(String token, String gid, String gamePath, String gameName){
        // Checks the local download state for the game on the io scheduler and reports on the main
        // thread. The emitter sends at most one value, then completes; no value means no download.
        Observable.create(
                (ObservableOnSubscribe<DownLoadFileInfo>) emitter -> {
                    // Looks up the download record keyed by token and game id, and a null result
                    // takes the no-record branch below.
                    DownLoadFileInfo info = DownloadFileUtil.query(token, gid);
                    if (info != null) {
                        // Equal sizes mark a finished download, for example 1000 of 1000 bytes. It
                        // is reported only if the file still exists; otherwise the record is
                        // dropped and nothing is emitted, so the view ends up with null.
                        if (info.getDownloadSize() == info.getFileSize()) {
                            File file = new File(info.getFilePath());
                            if (file.exists()) {
                                emitter.onNext(info);
                            } else {
                                DownloadFileUtil.delete(token, gid);
                            }
                        } else {
                            // An unfinished record, for example 500 of 1000 bytes, is emitted as
                            // well, so the view gets the partial record and can read its sizes.
                            emitter.onNext(info);
                        }
                    } else {
                        // With no record, any file left at the computed APK path is removed, and
                        // the empty-path check skips the delete when no path can be formed.
                        String filePath = FileUtils.getGameApkPath(gamePath, gameName);
                        if (!MyUtil.isEmpty(filePath)) {
                            FileUtils.deleteFile(filePath);
                        }
                    }
                    // On the delete branches this completion is the only signal, and the observer
                    // turns it into a null success.
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownLoadFileInfo>() {
                    // Set by onNext so that onComplete can tell whether a record was already
                    // delivered. Each call builds a new observer, so the flag starts false every
                    // time.
                    private boolean received;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownLoadFileInfo downLoadFileInfo){
                        received = true;
                        mView.getGameApkSuccess(downLoadFileInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getGameApkFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Fires only when nothing was emitted, giving the view one answer in every
                        // case; without it the no-record and missing-file cases would produce no
                        // callback at all.
                        if (!received) {
                            mView.getGameApkSuccess(null);
                        }
                    }
                });
    }

    /**
     * status is passed through as the int the model takes, and the reply object goes to the view
     * untouched.
     */
    public void saveCollectedStatus(String gid,int status){
        mRxManager.add(mModel.saveCollectedStatus(gid,status)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.saveCollectedStatusSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.saveCollectedStatusFail(throwable.getMessage());
                    }
                })
        );
    }

    public void getCollectedStatus(String gid){
        mRxManager.add(mModel.getCollectedStatus(gid)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.getCollectedStatusSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getCollectedStatusFail(throwable.getMessage());
                    }
                })
        );
    }
}
