/*
 * The server's calls made through Retrofit with RxJava 2. Each answers in the lotus envelope
 * ({"error_code", "error_msg", "data"}); the Observable delivers data converted to the declared
 * type on the main thread, or an ApiException with the server's code and message.
 */
package com.valvivio.video.mvp.net;

import com.valvivio.video.bean.NewRankListUserEntityArray;
import com.valvivio.video.mvp.bean.ContributorBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IApi {

    IApi INSTANCE = ApiClient.create(IApi.class);

    /** One period's income and consume rankings; type is weekall, monthall, yearall or all. */
    @FormUrlEncoded
    @POST("lotus/rank/list")
    Observable<NewRankListUserEntityArray> rankList(@Field("type") String type);

    /**
     * The contributors to the user "name" for type ALL, DAY, WEEK or YEAR, from "start", "count"
     * of them, with the signed-in viewer's own rank; "displaySurpass" 1 marks who the viewer may
     * surpass.
     */
    @FormUrlEncoded
    @POST("contributor/list")
    Observable<ContributorBean> contributorList(@FieldMap Map<String, String> params);
}
