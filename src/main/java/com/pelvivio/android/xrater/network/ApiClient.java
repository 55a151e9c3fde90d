/*
 * Builds Retrofit service proxies for a caller-given interface and base URL, all sharing one
 * OkHttpClient created once when the class loads. The static block sets up TLS with the platform's
 * default trust store, adds a host-name check and request/response logging, and sets 10-second
 * timeouts. Each constructor call then wraps that client in a new Retrofit instance with Gson
 * conversion and RxJava2 call adapters. getService hands back the resulting proxy.
 */
package com.pelvivio.android.xrater.network;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient<T> {
    /**
     * Static, so every ApiClient, whatever its T, uses the same connection pool, interceptors and
     * TLS settings.
     */
    private static OkHttpClient client;
    private T service;

    static {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            /*
             * 使用系统默认的信任管理器校验证书链
             */
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates; the first trust manager is cast on the assumption that it is an
            // X509TrustManager.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            //HTTP LOG
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            builder.addInterceptor(loggingInterceptor);
            builder.connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS);
            // The same trust manager given to the SSLContext is passed to OkHttp, so both check
            // certificate chains the same way.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.hostnameVerifier(HostVerifier.INSTANCE);
            client = builder.build();
        } catch (Throwable throwable) {
            // Any failure here, checked or not, escapes the static block, so the class fails to
            // initialize and no ApiClient can be built.
            throw rethrow(throwable);
        }
    }

    public ApiClient(String baseUrl, Class<T> clazz) {
        createService(baseUrl, clazz);
    }

    private void createService(final String baseUrl, final Class<T> clazz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        // The proxy is created once per ApiClient; getService returns this same instance on every
        // call.
        service = retrofit.create(clazz);
    }

    public T getService() {
        return service;
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast to the erased type E lets a checked Throwable be thrown without being
        // declared; the method never returns, and its RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (E) thrown;
    }
}
