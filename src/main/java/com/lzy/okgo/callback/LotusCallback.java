/*
 * Callback for the server's "lotus" calls, which answer {"error_code": 0, "error_msg": "",
 * "data": ...}. A zero code hands data, converted to T, to onSuccess; any other code (the server's
 * refusal) reaches onLotusError with the server's message, and from there onErrorInfo, and not
 * onError. onError is left for calls that failed, and passes on to onLotusError with code -1.
 */
package com.lzy.okgo.callback;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public abstract class LotusCallback<T> extends AbsCallback<T> {

    /** The server's refusal of a lotus call. */
    public static class LotusException extends Exception {
        public final int code;

        public LotusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        CallbackSupport.addSession(request);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        JsonObject json = CallbackSupport.read(response).getAsJsonObject();
        int code = json.has("error_code") ? json.get("error_code").getAsInt() : 0;
        if (code != 0) {
            throw new LotusException(code, CallbackSupport.text(json.get("error_msg")));
        }
        return CallbackSupport.convert(json.get("data"), CallbackSupport.bodyType(this, LotusCallback.class));
    }

    @Override
    public void onResponse(Response<T> response) {
        Throwable e = response.getException();
        if (e instanceof LotusException) {
            showErrorToast(e);
            onLotusError(((LotusException) e).code, e.getMessage());
        } else {
            super.onResponse(response);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        showErrorToast(e);
        onLotusError(-1, e == null ? "" : e.getMessage());
    }

    private void showErrorToast(Throwable e) {
        if (enableErrorToast() && e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            SingleToast.show(YZBApplication.getApp(), e.getMessage());
        }
    }

    /** The default hands the refusal on to onErrorInfo, with the code as text. */
    public void onLotusError(int code, String message) {
        onErrorInfo(String.valueOf(code), message);
    }

    public void onErrorInfo(String code, String msg) {
    }

    /** Whether a failure's message is shown as a toast (besides reaching onLotusError). */
    protected boolean enableErrorToast() {
        return false;
    }
}
