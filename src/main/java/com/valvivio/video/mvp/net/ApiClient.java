/*
 * Builds the Retrofit services. Every call goes to the server that ApiConstant.getHost() names at
 * the time of the call and carries the stored session id; the answer's lotus envelope is opened
 * by the converter (a non-zero error_code becomes an ApiException) and the Observable runs the
 * call on the io scheduler and reports on the main thread.
 */
package com.valvivio.video.mvp.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.mvp.net.exception.ApiException;
import com.valvivio.video.net.ApiConstant;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiClient {

    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    public static <S> S create(Class<S> service) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl host = HttpUrl.get(ApiConstant.getHost());
            HttpUrl.Builder url = chain.request().url().newBuilder()
                    .scheme(host.scheme()).host(host.host()).port(host.port());
            String sessionId = YZBApplication.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                url.addQueryParameter("sessionid", sessionId);
            }
            return chain.proceed(chain.request().newBuilder().url(url.build()).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.getHost())
                .client(client)
                .addConverterFactory(new LotusConverterFactory())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .build()
                .create(service);
    }

    /** Reads {"error_code", "error_msg", "data"}: data as the declared type, or an ApiException. */
    private static final class LotusConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                    int code = json.has("error_code") ? json.get("error_code").getAsInt() : 0;
                    if (code != 0) {
                        JsonElement message = json.get("error_msg");
                        throw new ApiException(code, message == null || message.isJsonNull() ? "" : message.getAsString());
                    }
                    return GSON.fromJson(json.get("data"), type);
                } finally {
                    body.close();
                }
            };
        }
    }

    /** RxJava 2's adapter, subscribing on the io scheduler and observing on the main thread. */
    private static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory mRx = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final CallAdapter<Object, Object> rx = (CallAdapter<Object, Object>) mRx.get(returnType, annotations, retrofit);
            if (rx == null || getRawType(returnType) != Observable.class) {
                return rx;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return rx.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return ((Observable<?>) rx.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
