/*
 * Keeps one Retrofit and one service object per interface, built lazily on the current base URL,
 * or on AppBuildConfig.COMMON_HOST when none was set. Both run on an OkHttp client that carries
 * the shared interceptor. The set...Interceptor methods write into that interceptor's maps, which
 * every request reads, so they need no rebuild. setBaseUrl drops both caches, so the next create
 * builds on the new host.
 */
package com.talbera.basic.data.http;

import android.content.Context;

import com.talbera.basic.AppBuildConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The reactive HTTP stack: Retrofit services answering RxJava 2 Observables of raw bodies. Its
 * common headers and parameters must be kept in step with HttpManager's.
 */
public class NetworkInitor {
    private static final CommonParamsInterceptor COMMON_PARAMS = new CommonParamsInterceptor();
    private static String baseUrl;
    private static Retrofit retrofit;
    /**
     * A plain HashMap, touched only inside the synchronized create and setBaseUrl.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static void setParamsInterceptor(String key, String value) {
        COMMON_PARAMS.getQueryParams().put(key, value);
    }

    public static void setHeaderInterceptor(String key, String value) {
        COMMON_PARAMS.getHeaders().put(key, value);
    }

    public static void setPostParamsInterceptor(String key, String value) {
        COMMON_PARAMS.getPostParams().put(key, value);
    }

    /** Later services go to this host; those already made are made again. */
    public static synchronized void setBaseUrl(Context context, String url) {
        baseUrl = url;
        retrofit = null;
        // A service object handed out earlier keeps its old host; only later create calls get new
        // ones.
        SERVICES.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service) {
        Object made = SERVICES.get(service);
        if (made == null) {
            made = retrofit().create(service);
            SERVICES.put(service, made);
        }
        return (T) made;
    }

    /**
     * Called only from the synchronized create. Retrofit rejects a base URL whose path doesn't end
     * in "/".
     */
    private static Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : AppBuildConfig.COMMON_HOST)
                    .client(COMMON_PARAMS.client())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
