/*
 * Observer of one call: onNext gets the answer, a failure reaches onError(ApiException), and
 * onComplete runs after either, so a screen can end its loading state in one place.
 */
package com.valvivio.video.mvp.net.exception;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.of(e));
        onComplete();
    }

    protected abstract void onError(ApiException e);

    @Override
    public void onComplete() {
    }
}
