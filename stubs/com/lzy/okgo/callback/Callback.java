/*
 * Stand-in for OkGo's Callback: the steps of one call. convertResponse runs on OkHttp's thread,
 * the others on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Hands the finished call to onSuccess, or to onError when it failed. */
    default void onResponse(Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onError(response);
        }
    }

    T convertResponse(okhttp3.Response response) throws Throwable;
}
