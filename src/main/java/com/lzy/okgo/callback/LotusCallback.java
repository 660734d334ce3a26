/*
 * Callback for the server's "lotus" calls, which answer {"error_code": 0, "error_msg": "",
 * "data": ...}. A zero code hands data, converted to T, to onSuccess; any other code, and a failed
 * call (code -1), reach onLotusError with the server's or the failure's message; a callback whose
 * enableErrorToast is true also shows that message.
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
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (enableErrorToast() && e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            SingleToast.show(YZBApplication.getApp(), e.getMessage());
        }
        if (e instanceof LotusException) {
            onLotusError(((LotusException) e).code, e.getMessage());
        } else {
            onLotusError(-1, e == null ? "" : e.getMessage());
        }
    }

    public void onLotusError(int code, String message) {
    }

    /** Whether the error's message is shown as a toast. */
    protected boolean enableErrorToast() {
        return false;
    }
}
