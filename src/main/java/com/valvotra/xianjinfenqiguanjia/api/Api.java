/*
 * Creates and caches one Retrofit-backed ApiService per base URL, each with 10-second connect and
 * read timeouts, Gson for bodies and RxJava call adapters. getDefault picks the URL and reuses the
 * cached instance, so repeated calls for the same host share one client.
 */
package com.valvotra.xianjinfenqiguanjia.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for a host type. The base URL is the system property "api.host" when it
 * is set (for example http://127.0.0.1:8080), else ApiConstants.getHost(hostType).
 */
public class Api {
    /**
     * Keyed by base URL and guarded by getDefault being synchronized, because HashMap is not safe
     * for concurrent use.
     */
    private static final Map<String, Api> sRetrofitManager = new HashMap<>();
    public final ApiService apiService;

    private Api(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized ApiService getDefault(int hostType) {
        String host = System.getProperty("api.host");
        // When the property is set, every hostType maps to the same URL and therefore to the same
        // cached instance.
        String baseUrl = host != null && !host.isEmpty() ? host : ApiConstants.getHost(hostType);
        Api api = sRetrofitManager.get(baseUrl);
        if (api == null) {
            api = new Api(baseUrl);
            sRetrofitManager.put(baseUrl, api);
        }
        return api.apiService;
    }

    /**
     * 网络请求的缓存策略：不读缓存
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
