/*
 * Lazily builds one process-wide ApiRestClientService whose calls go to the facade server's
 * project v1 path. getInstance creates it once through initApiService, which pairs a Gson
 * converter using a fixed date pattern with the HTTP client from setupHttpClient. That client gets
 * an SSL socket factory chosen by SDK level, the platform default hostname verifier and two
 * interceptors, and every later call returns the same instance.
 */
package com.huawei.hms.hem.scanner.api;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.alliance.base.log.HwLogger;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.utils.HemScanInterceptor;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Factory for ApiRestClientService.
 */
public class ApiRestClientServiceFactory {
    /**
     * Date formatter.
     */
    private static final String DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Facade suffix URI.
     */
    private static final String FACADE_HEM_SUFFIX_URI = "/partnerfacadeservice/project/v1/";

    /**
     * Volatile ApiRestClientService instance.
     */
    private volatile static ApiRestClientService apiRestClientService;

    private ApiRestClientServiceFactory() {
    }

    /**
     * Get the ApiRestClientService instance.
     *
     * @return ApiRestClientService instance
     */
    public static ApiRestClientService getInstance() {
        // Double-checked locking: the first read skips the lock once the instance exists, the
        // second check inside the lock stops two racing threads from each building a client, and
        // the volatile field makes the fully built instance visible to other threads.
        if (apiRestClientService == null) {
            synchronized (ApiRestClientServiceFactory.class) {
                if (apiRestClientService == null) {
                    apiRestClientService = initApiService();
                }
            }
        }
        return apiRestClientService;
    }

    private static ApiRestClientService initApiService() {
        // Gson reads and writes Date fields as local date and time joined by a literal T, with no
        // zone or fractional seconds; text in another form fails to parse.
        Gson converter = new GsonBuilder()
            .setDateFormat(DATE_FORMATTER)
            .create();

        // The suffix ends with a slash, so relative endpoint paths from ApiRestClientService such
        // as "device-batches" are joined after v1/.
        return new RestClient.Builder()
            .baseUrl(ServerConfig.getFacadeServerUrl() + FACADE_HEM_SUFFIX_URI)
            .httpClient(setupHttpClient())
            .addConverterFactory(GsonConverterFactory.create(converter))
            .build()
            .create(ApiRestClientService.class);
    }

    private static HttpClient setupHttpClient() {
        HttpClient.Builder builder = new HttpClient.Builder();
        try {
            SSLSocketFactory sslSocketFactory;
            // SecureRandom.getInstanceStrong exists on Android only from API level 26 (O), so
            // older devices take the branch that does not call it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sslSocketFactory = SecureSSLSocketFactoryNew.c(
                    ContextHolder.getApplicationContext(), SecureRandom.getInstanceStrong());
            } else {
                sslSocketFactory = SecureSSLSocketFactoryNew.b(
                    ContextHolder.getApplicationContext());
            }
            builder.sslSocketFactory(sslSocketFactory,
                SecureX509SingleInstance.a(ContextHolder.getApplicationContext()));
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | IllegalAccessException
                 | KeyManagementException e) {
            HwLogger.logError("Security", "init ssl socket factory failed");
        }

        // Hostname verification and both interceptors are added after the try block, so they are
        // installed even when the SSL setup throws.
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.addInterceptor(new HemScanInterceptor());
        builder.addInterceptor(new TokenHeaderInterceptor());
        return builder.build();
    }


}
