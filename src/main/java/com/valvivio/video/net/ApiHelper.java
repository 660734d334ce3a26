/*
 * The server's "lotus" calls that several screens make, each a POST tagged with its caller and
 * answered through a LotusCallback.
 */
package com.valvivio.video.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.valvivio.video.bean.FansOptionsEntity;
import com.valvivio.video.bean.FansRankEntityArray;
import com.valvivio.video.bean.MemberListEntity;

import java.util.Map;

public class ApiHelper {

    private static <T> void post(String path, Object tag, Map<String, String> params, LotusCallback<T> callback) {
        OkGo.<T>post(ApiConstant.getHost() + path).tag(tag).params(params).execute(callback);
    }

    /** Renames the signed-in user's fan group to params "newName". */
    public static void changeFansName(Object tag, Map<String, String> params, LotusCallback<String> callback) {
        post("lotus/fansgroup/rename", tag, params, callback);
    }

    /** A page of the fan groups the signed-in user joined: params "start", "count". */
    public static void mineFansGroup(Object tag, Map<String, String> params, LotusCallback<MemberListEntity> callback) {
        post("lotus/fansgroup/joined", tag, params, callback);
    }

    /** The fan group of the anchor params "anchorName", with its members. */
    public static void FansGroupOptions(Object tag, Map<String, String> params, LotusCallback<FansOptionsEntity> callback) {
        post("lotus/fansgroup/options", tag, params, callback);
    }

    /** A page of the fan-group ranking: params "rank" (1 total, 2 this month), "start", "count". */
    public static void fansGroupRank(Object tag, Map<String, String> params, LotusCallback<FansRankEntityArray> callback) {
        post("lotus/fansgroup/rank", tag, params, callback);
    }
}
