/*
 * Server calls that screens make for the signed-in user: taking in the server's parameters and
 * reloading the user's record after its accounts changed, and following or unfollowing another
 * user.
 */
package com.valvivio.video.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.DataEntity;
import com.valvivio.video.bean.serverparam.ServerParamEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.bean.userinfo.UserFullEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.ShareDialogUtils;

public class ApiUtil {

    /** Reloads the signed-in user's record; onUser gets it once it is stored. */
    public abstract static class SignedInUserCallback extends LotusCallback<UserFullEntity> {

        @Override
        public void onSuccess(Response<UserFullEntity> response) {
            UserFullEntity body = response.body();
            if (body != null && body.getUser() != null) {
                YZBApplication.setUser(body.getUser());
                onUser(body.getUser());
            }
        }

        protected abstract void onUser(User user);
    }

    /** Reloads the signed-in user's record through the callback; nothing when no one is signed in. */
    public static void loadSignedInUser(Object tag, SignedInUserCallback callback) {
        String number = Preferences.getInstance(YZBApplication.getApp()).getUserNumber();
        if (!TextUtils.isEmpty(number)) {
            ApiHelper.userinfoFull(tag, number, callback);
        }
    }

    /**
     * Stores the server's parameters under the Preferences names that screens read them by, then
     * reloads the signed-in user's record from the server and stores it, with whether a phone is
     * bound to it ("key_param_phone_bind" "1" or "0"); no record when no one is signed in.
     */
    public static void checkServerParam(final Activity activity) {
        OkGo.<ServerParamEntity>get(ApiConstant.getServerParam()).tag(activity).execute(new RetInfoCallback<ServerParamEntity>() {
            @Override
            public void onSuccess(Response<ServerParamEntity> response) {
                ServerParamEntity params = response.body();
                if (params == null) {
                    return;
                }
                Preferences pref = Preferences.getInstance(activity);
                pref.putString("key_app_withdraw", params.app_withdraw);
                pref.putString("key_exchange_coins", params.exchange_coins);
                pref.putBoolean("key_paypal_enable", params.paypal_enable);
                pref.putString("key_param_pay_faq_url", params.pay_faq_url);
                pref.putString("key_param_asset_faq_url", params.asset_faq_url);
                pref.putString("key_recharge_pro", params.recharge_pro);
                pref.putString("key_param_user_cashout_info", params.user_cashout_info);
                pref.putString(ShareDialogUtils.KEY_SHARE_LIST, params.share_list == null ? null : new Gson().toJson(params.share_list));
            }
        });
        loadSignedInUser(activity, new SignedInUserCallback() {
            @Override
            protected void onUser(User user) {
                String phoneBind = "0";
                for (User.AuthEntity auth : user.getAuth()) {
                    if ("phone".equals(auth.getType())) {
                        phoneBind = "1";
                    }
                }
                Preferences.getInstance(activity).putString("key_param_phone_bind", phoneBind);
            }
        });
    }

    /** Follows (follow true) or unfollows the user with this number. */
    public static void userFollow(Context context, String userNumber, boolean follow, LotusCallback<DataEntity> callback) {
        OkGo.<DataEntity>post(ApiConstant.getHost() + "lotus/user/follow").tag(context)
                .params("name", userNumber)
                .params("action", follow ? 1 : 0)
                .execute(callback);
    }
}
