package com.ralrevel.lib_base.rx;

import com.ralrevel.lib_base.bean.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the server's Result envelope; both request on the io scheduler and deliver on
 * the main thread.
 */
public class RxHelper {

    /**
     * Emits the data of a successful Result; any other code becomes RxServerException(msg, code).
     */
    public static <T> ObservableTransformer<Result<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.data)
                        : Observable.<T>error(new RxServerException(result.msg, result.code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the whole Result on, for callers that read it themselves.
     */
    public static <T> ObservableTransformer<T, T> handSpecialResult() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
