/*
 * The server's "lotus" calls that several screens make, each a POST tagged with its caller and
 * answered through a LotusCallback.
 */
package com.valvivio.video.net;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.bean.FansOptionsEntity;
import com.valvivio.video.bean.FansRankEntityArray;
import com.valvivio.video.bean.FindEntity;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.bean.MemberListEntity;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.PersonalListEntityArray;
import com.valvivio.video.bean.pay.MyAssetEntity;
import com.valvivio.video.bean.user.ContributorSettingListEntity;
import com.valvivio.video.bean.userinfo.UserFullEntity;

import java.util.HashMap;
import java.util.Map;

public class ApiHelper {

    private static final ApiHelper INSTANCE = new ApiHelper();

    public static ApiHelper getInstance(Context context) {
        return INSTANCE;
    }

    private static <T> void post(String path, Object tag, Map<String, String> params, LotusCallback<T> callback) {
        OkGo.<T>post(ApiConstant.getHost() + path).tag(tag).params(params).execute(callback);
    }

    /** Renames the signed-in user's fan group to params "newName". */
    public static void changeFansName(Object tag, Map<String, String> params, LotusCallback<String> callback) {
        post("lotus/fansgroup/rename", tag, params, callback);
    }

    /** How many entries each type of contributor ranking lists. */
    public void getContributorSetting(Object tag, LotusCallback<ContributorSettingListEntity> callback) {
        post("contributor/setting", tag, new HashMap<String, String>(), callback);
    }

    /**
     * The signed-in user surpasses params "rankName" on the ranking of "anchorName" for "type"
     * (ALL, DAY, WEEK, YEAR) by giving the anchor what it takes.
     */
    public static void contributorSurpass(Object tag, Map<String, String> params, LotusCallback<String> callback) {
        post("contributor/surpass", tag, params, callback);
    }

    /** The full record of the user with this number, as seen by the signed-in user. */
    public static void userinfoFull(Object tag, String userNumber, LotusCallback<UserFullEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", userNumber);
        post("lotus/user/infofull", tag, params, callback);
    }

    /** A page of the user's activity posts, newest first; lastId is the last post already shown. */
    public static void lotusPersonTrends(int page, String userNumber, int lastId, LotusCallback<PageBean<FindEntity>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", userNumber);
        params.put("page", String.valueOf(page));
        params.put("lastid", String.valueOf(lastId));
        post("lotus/user/trends", userNumber, params, callback);
    }

    /** Changes the signed-in user's profile: params "nickname" and "signature". */
    public static void userEdit(Object tag, Map<String, String> params, LotusCallback<String> callback) {
        post("lotus/user/edit", tag, params, callback);
    }

    /** Registers a user from params (auth.authType, auth.token, nickname ...), or signs in the user of a known account. */
    public static void userRegisterNew(Object tag, Map<String, String> params, LotusCallback<LoginEntity> callback) {
        post("lotus/user/register", tag, params, callback);
    }

    /** Signs in the user of params "phone" (such as "86_13800000000") with its MD5 "password". */
    public static void userLogin(Object tag, Map<String, String> params, LotusCallback<LoginEntity> callback) {
        post("lotus/user/login", tag, params, callback);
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

    /** The signed-in user's assets (coins, barley, cash). */
    public static void assets(Object tag, LotusCallback<MyAssetEntity> callback) {
        post("lotus/user/asset", tag, new HashMap<String, String>(), callback);
    }

    /** Ends the session that the call carries. */
    public static void userLogout(Object tag, LotusCallback<String> callback) {
        post("lotus/user/logout", tag, new HashMap<String, String>(), callback);
    }

    /** The signed-in user's my-center entries (retinfo "personal_info"). */
    public void getPersonalListData(final MyRequestCallBack<PersonalListEntityArray> callback) {
        OkGo.<PersonalListEntityArray>post(ApiConstant.getHost() + "user/personallist").tag(callback)
                .execute(new RetInfoCallback<PersonalListEntityArray>() {
                    @Override
                    public void onSuccess(Response<PersonalListEntityArray> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onErrorInfo(String code, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onError(Response<PersonalListEntityArray> response) {
                        Throwable e = response.getException();
                        callback.onFailure(e == null ? "" : e.getMessage());
                    }
                });
    }
}
