/*
 * Server calls that screens make with a context at hand.
 */
package com.valvivio.video.net;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.valvivio.video.bean.DataEntity;

public class ApiUtil {

    /** Follows (follow true) or unfollows the user with this number. */
    public static void userFollow(Context context, String userNumber, boolean follow, LotusCallback<DataEntity> callback) {
        OkGo.<DataEntity>post(ApiConstant.getHost() + "lotus/user/follow").tag(context)
                .params("name", userNumber)
                .params("action", follow ? 1 : 0)
                .execute(callback);
    }
}
