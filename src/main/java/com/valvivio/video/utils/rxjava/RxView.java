/*
 * Turns a view's clicks into an RxJava stream: each click emits one item, and disposing of the
 * subscription takes the click listener off the view again. The view keeps one click listener,
 * so a new subscription replaces the previous one's.
 */
package com.valvivio.video.utils.rxjava;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class RxView {

    /** The item each click emits. */
    private static final Object CLICK = new Object();

    private RxView() {
    }

    public static Observable<Object> clicks(final View view) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(CLICK);
                        }
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
    }
}
