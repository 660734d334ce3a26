/*
 * The server's "lotus" calls that several screens make, each a POST tagged with its caller and
 * answered through a LotusCallback.
 */
package com.valvivio.video.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.valvivio.video.bean.pay.MyAssetEntity;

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

    /** The signed-in user's assets (coins, barley, cash). */
    public static void assets(Object tag, LotusCallback<MyAssetEntity> callback) {
        post("lotus/user/asset", tag, new HashMap<String, String>(), callback);
    }
}
