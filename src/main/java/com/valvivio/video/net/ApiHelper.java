/*
 * The server's "lotus" calls that several screens make, each a POST tagged with its caller and
 * answered through a LotusCallback.
 */
package com.valvivio.video.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.bean.userinfo.UserFullEntity;

import java.util.HashMap;
import java.util.Map;

public class ApiHelper {

    private static <T> void post(String path, Object tag, Map<String, String> params, LotusCallback<T> callback) {
        OkGo.<T>post(ApiConstant.getHost() + path).tag(tag).params(params).execute(callback);
    }

    /** Renames the signed-in user's fan group to params "newName". */
    public static void changeFansName(Object tag, Map<String, String> params, LotusCallback<String> callback) {
        post("lotus/fansgroup/rename", tag, params, callback);
    }

    /** Registers a user from params (auth.authType, auth.token, nickname ...), or signs in the user of a known account. */
    public static void userRegisterNew(Object tag, Map<String, String> params, LotusCallback<LoginEntity> callback) {
        post("lotus/user/register", tag, params, callback);
    }

    /** The full record of the user with the given number. */
    public static void userinfoFull(Object tag, String name, LotusCallback<UserFullEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        post("lotus/user/info", tag, params, callback);
    }
}
