/*
 * Stand-in for OkGo's Request: collects the url, tag and params, then execute hands the call to
 * OkHttp. onStart runs at once, the body is converted on OkHttp's thread, and onResponse (onSuccess
 * or onError), then onFinish, are posted to the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Collects url, tag and params only; it sends no headers and adds none of OkGo's common params,
 * unlike OkGo's Request.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    /** Set by execute(boolean, Callback): whether the callback shows its error messages itself. */
    private boolean showError = true;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request generateRequest();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, boolean value) {
        params.put(key, value);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public boolean isShowError() {
        return showError;
    }

    public void execute(boolean showError, Callback<T> callback) {
        this.showError = showError;
        execute(callback);
    }

    /** Runs a call answered in the lotus envelope; the callback (a LotusCallback) reads it. */
    public void executeLotus(Callback<T> callback) {
        execute(callback);
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        callback.onStart((Request<T, ? extends Request>) this);
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    // Every non-2xx status fails here before conversion; OkGo fails only 404 and
                    // 5xx and converts the body of the rest.
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code());
                    }
                    response = Response.success(callback.convertResponse(raw), raw.code());
                } catch (Throwable e) {
                    response = Response.error(e, raw.code());
                } finally {
                    raw.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
                callback.onFinish();
            }
        });
    }
}
