/*
 * What the app's three callback families share: the session id sent with every call made while
 * signed in, the element type a callback was declared with, and turning a JSON element into it.
 */
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.app.YZBApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class CallbackSupport {

    static final Gson GSON = new Gson();

    private CallbackSupport() {
    }

    static void addSession(Request<?, ?> request) {
        String sessionId = YZBApplication.getSessionId();
        if (!TextUtils.isEmpty(sessionId) && !request.getParams().urlParamsMap.containsKey("sessionid")) {
            request.params("sessionid", sessionId);
        }
    }

    /** The type argument that the (anonymous) subclass gave to its callback class. */
    static Type bodyType(Object callback, Class<?> callbackClass) {
        Class<?> c = callback.getClass();
        while (c.getSuperclass() != callbackClass) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    static JsonElement read(okhttp3.Response response) throws Exception {
        return JsonParser.parseString(response.body().string());
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(JsonElement element, Type type) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return GSON.fromJson(element, type);
    }

    static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
