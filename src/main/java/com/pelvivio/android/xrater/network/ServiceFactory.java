/*
 * Creates the app's ApiService with Retrofit on a newly built OkHttpClient that has a 50 MB disk
 * cache, a cache interceptor and longer read and write timeouts. Each call builds a new client and
 * a new Cache over the same directory.
 */
package com.pelvivio.android.xrater.network;

import com.base.baselibrary.model.http.CacheInterceptor;
import com.base.baselibrary.net.retrofit.converter.ResponseConverterFactory;
import com.pelvivio.android.xrater.api.ApiService;
import com.pelvivio.android.xrater.common.AppPaths;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceFactory {

    public static ApiService createApiService() {
        // The base URL is read from ApiService.config on each call, and responses are converted by
        // the library's ResponseConverterFactory rather than plain Gson.
        return new Retrofit.Builder().baseUrl(ApiService.config.getBaseUrl())
                .client(createHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static OkHttpClient createHttpClient() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        CacheInterceptor cacheInterceptor = new CacheInterceptor();//缓存设置
        File cacheFile = new File(AppPaths.cacheDir);
        // 50 * 1024 * 1024 = 52,428,800 bytes, the size limit for cached responses under
        // AppPaths.cacheDir.
        Cache cache = new Cache(cacheFile, 50 * 1024 * 1024);

        //给OkHttp设置拦截器
        builder.addInterceptor(cacheInterceptor);
        // The same interceptor is registered twice: as an application interceptor it sees every
        // call, cache hits included, and as a network interceptor it sees only requests that reach
        // the network.
        builder.addNetworkInterceptor(cacheInterceptor);

        //给OkHttp设置缓存目录
        builder.cache(cache);

        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(50, TimeUnit.SECONDS);
        builder.writeTimeout(50, TimeUnit.SECONDS);

        //设置出现错误进行重新连接。
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }
}
