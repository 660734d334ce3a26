/*
 * Callback that converts the whole answer to T, for the beans that hold retval and retinfo
 * themselves. An answer whose retval is not "ok" is an error: its reterr is shown and onError
 * is called.
 */
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public abstract class JsonCallBack<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        CallbackSupport.addSession(request);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        JsonElement json = CallbackSupport.read(response);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("retval") && !"ok".equals(CallbackSupport.text(object.get("retval")))) {
                throw new RetInfoCallback.RetInfoException(CallbackSupport.text(object.get("retval")),
                        CallbackSupport.text(object.get("reterr")));
            }
        }
        return CallbackSupport.convert(json, CallbackSupport.bodyType(this, JsonCallBack.class));
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            SingleToast.show(YZBApplication.getApp(), e.getMessage());
        }
    }
}
