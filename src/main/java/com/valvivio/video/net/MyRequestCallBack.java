/*
 * Answer of an ApiHelper call made through getInstance(context): onSuccess gets the answer,
 * onError the server's refusal (its message, which the default shows), onFailure a call that got
 * no readable answer.
 */
package com.valvivio.video.net;

public abstract class MyRequestCallBack<T> {

    public abstract void onSuccess(T result);

    public void onError(String error) {
        RequestUtil.handleRequestFailed(error);
    }

    public abstract void onFailure(String msg);
}
