/*
 * Lazily builds one shared ApiService client. getInstance guards initApiService with
 * double-checked locking. initApiService sets a Gson date format, points Retrofit at the server
 * base URL plus the project facade path, and uses the OkHttp client from setupOkHttpClient. That
 * client tries to install an app-provided SSL socket factory and trust manager, then adds a
 * hostname verifier and two interceptors.
 */
package com.huawei.hms.hem.scanner.api;

import com.huawei.allianceapp.AppHostnameVerifier;
import com.huawei.allianceapp.Gson;
import com.huawei.allianceapp.GsonBuilder;
import com.huawei.allianceapp.GsonConverterFactory;
import com.huawei.allianceapp.LogUtil;
import com.huawei.allianceapp.Retrofit;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.SslSocketFactoryProvider;
import com.huawei.allianceapp.TrustManagerProvider;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.utils.HemScanInterceptor;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 集成实时项目相关请求方法的api服务
 */
public class ApiServiceFactory {
    private static final String DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss";

    private static final String FACADE_HEM_SUFFIX_URI = "/partnerfacadeservice/project/v1/";

    /**
     * Volatile so that the unlocked read in getInstance sees an instance fully built by another
     * thread.
     */
    private static volatile ApiService retrofit;

    private ApiServiceFactory() {
    }

    /**
     * 获取ApiService单例
     *
     * @return ApiService
     */
    public static ApiService getInstance() {
        if (retrofit == null) {
            synchronized (ApiServiceFactory.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // each building a client.
                if (retrofit == null) {
                    retrofit = initApiService();
                }
            }
        }
        return retrofit;
    }

    private static ApiService initApiService() {
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMATTER).create();

        // The suffix ends with a slash, so relative paths such as "list" in ApiService resolve
        // under the facade path.
        return new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl() + FACADE_HEM_SUFFIX_URI)
            .client(setupOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService.class);
    }

    private static OkHttpClient setupOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            SSLSocketFactory sslSocketFactory =
                SslSocketFactoryProvider.getSslSocketFactory(ContextHolder.getApplicationContext());
            X509TrustManager trustManager = TrustManagerProvider.getTrustManager(ContextHolder.getApplicationContext());
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException |
                 IllegalAccessException | KeyManagementException e) {
            // A failure is only logged, and the builder keeps OkHttp's default SSL settings.
            LogUtil.error("Security", "init ssl socket factory failed");
        }

        builder.hostnameVerifier(new AppHostnameVerifier());
        builder.addInterceptor(new HemScanInterceptor());
        // OkHttp runs application interceptors in the order added, so HemScanInterceptor sees each
        // request before this one.
        builder.addInterceptor(new TokenHeaderInterceptor());
        return builder.build();
    }
}
