/*
 * Callback for the server's calls that answer {"retval": "ok", "reterr": "", "retinfo": ...}.
 * "ok" hands retinfo (or, when there is none, the whole answer) converted to T to onSuccess;
 * any other retval reaches onErrorInfo, and not onError, with that code (such as E_SMS_INTERVAL)
 * and reterr; an answer in the lotus envelope with a non-zero error_code reaches onLotusError.
 * onError is left for calls that failed (no answer, or one that can't be read), and passes on to
 * onErrorInfo with an empty code. The default onErrorInfo shows the message unless the request
 * was executed with showError false, meaning the screen shows it itself.
 */
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public abstract class RetInfoCallback<T> extends AbsCallback<T> {

    /** The server's refusal: retval and reterr. */
    public static class RetInfoException extends Exception {
        public final String code;

        public RetInfoException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private boolean mShowError = true;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        mShowError = request.isShowError();
        CallbackSupport.addSession(request);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        JsonObject json = CallbackSupport.read(response).getAsJsonObject();
        if (json.has("error_code") && !json.has("retval")) {
            int code = json.get("error_code").getAsInt();
            if (code != 0) {
                throw new LotusCallback.LotusException(code, CallbackSupport.text(json.get("error_msg")));
            }
        }
        String retval = CallbackSupport.text(json.get("retval"));
        if (!"ok".equals(retval)) {
            throw new RetInfoException(retval, CallbackSupport.text(json.get("reterr")));
        }
        return CallbackSupport.convert(json.has("retinfo") ? json.get("retinfo") : json,
                CallbackSupport.bodyType(this, RetInfoCallback.class));
    }

    @Override
    public void onResponse(Response<T> response) {
        Throwable e = response.getException();
        if (e instanceof RetInfoException) {
            onErrorInfo(((RetInfoException) e).code, e.getMessage());
        } else if (e instanceof LotusCallback.LotusException) {
            onLotusError(((LotusCallback.LotusException) e).code, e.getMessage());
        } else {
            super.onResponse(response);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        onErrorInfo("", e == null ? "" : e.getMessage());
    }

    /** The server's refusal in the lotus envelope; shown like onErrorInfo's. */
    public void onLotusError(int code, String message) {
        onErrorInfo(String.valueOf(code), message);
    }

    /** Whether onErrorInfo shows the message; a screen may ask for it whatever the request says. */
    protected boolean enableErrorToast() {
        return mShowError;
    }

    public void onErrorInfo(String code, String msg) {
        if (enableErrorToast() && !TextUtils.isEmpty(msg)) {
            SingleToast.show(YZBApplication.getApp(), msg);
        }
    }
}
