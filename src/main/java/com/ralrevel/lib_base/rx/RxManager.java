/*
 * Collects Rx subscriptions so that a single clear call disposes all of them at once.
 */
package com.ralrevel.lib_base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:管理基础Rx事件
 */
public class RxManager {
    private CompositeDisposable mSerialDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mSerialDisposable.add(disposable);
    }

    public void clear() {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
        // replaces it to keep add usable.
        mSerialDisposable.dispose();
        mSerialDisposable = new CompositeDisposable();
    }
}
