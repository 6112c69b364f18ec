/*
 * Singleton that holds the shared RestClient and runs requests through it. init builds a
 * NetComponent around the application context and injects mRestClient. provideRestClientCreate
 * calls init lazily if mRestClient is still null, using the context stored by set. Synchronous
 * calls go through callNetForExecute and asynchronous ones through callNetForEnqueue. Both hand
 * their results to HttpResponseProcess, which turns them into the common Response type;
 * asynchronous results are first posted to the main looper.
 */
package com.huawei.alliance.base.network.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.huawei.alliance.base.network.callback.ResponseCallback;
import com.huawei.alliance.base.network.component.DaggerNetComponent;
import com.huawei.alliance.base.network.entity.HttpResponseProcess;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.network.module.ContextModule;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.SafeHostnameVerifier;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLSocketFactory;

/**
 * restclient control
 *
 */
public class AllianceRetrofit {

    private static final String TAG = AllianceRetrofit.class.getSimpleName();

    public static final String BUILD_TYPE = "release";

    public String buildType;


    /**
     * Package-private so the members injector in this package can assign it; stays null until init
     * has run.
     */
    RestClient mRestClient;

    /**
     * Only assigned by set(). checkAndInitializeRetrofit passes it to init, which calls
     * getApplicationContext on it, so set must come before the first provideRestClientCreate when
     * init was never called.
     */
    Context context;

    private AllianceRetrofit() {
    }

    /**
     * Holder idiom: class initialization runs once, so INSTANCE is built on first access and only
     * once.
     */
    public static class SingletonHolder {
        public static final AllianceRetrofit INSTANCE = new AllianceRetrofit();

        public static AllianceRetrofit getInstance() {
            return INSTANCE;
        }
    }

    public static AllianceRetrofit getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call builds a new component and replaces mRestClient with a freshly provided
     * RestClient. Only the application context is handed to the module, not the passed context
     * itself.
     */
    public void init(Context context,String buildType) {
        this.buildType = buildType;
        DaggerNetComponent.builder()
                .contextModule(new ContextModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    public Context getContext() {
        return context;
    }
    public void set(Context context) {
        this.context = context;
    }
    /**
     * Installs a TLS socket factory and trust manager on the builder, then always sets
     * SafeHostnameVerifier. On API 26 (O) and above the factory call also receives
     * SecureRandom.getInstanceStrong(). If any listed exception is thrown, only its class name is
     * logged and no socket factory is set here, but the hostname verifier is still applied.
     */
    public static void setSSlAndHostNameVerifier(Context context, HttpClient.Builder httpClientBuilder) {
        try {
            SSLSocketFactory sslSocketFactory;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                sslSocketFactory = SecureSSLSocketFactoryNew
                    .c(context, SecureRandom.getInstanceStrong());
            } else {
                sslSocketFactory = SecureSSLSocketFactoryNew.b(context);
            }

            httpClientBuilder.sslSocketFactory(sslSocketFactory,
                SecureX509SingleInstance.a(context));
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException
            | KeyManagementException | IllegalAccessException e) {
            AlianceAppLog.logError(TAG, e.getClass().getSimpleName());
        }

        httpClientBuilder.hostnameVerifier(new SafeHostnameVerifier());
    }


    /**
     * Fallback for callers that never ran init: it uses the context from set() and the release
     * build type.
     */
    private void checkAndInitializeRetrofit() {
        if (mRestClient == null) {
            AppLog.logDebug(TAG, "check the init method was called ");
            init(context,BUILD_TYPE);
        }
    }
    /**
     * Blocks the calling thread while the submit executes. An IOException comes back as a Response
     * with httpCode -1 rather than being thrown.
     */
    public <T> Response<T> callNetForExecute(Submit<T> submit) {
        return HttpResponseProcess.responseProcess(submit);
    }

    /**
     * The HTTP client's Callback is adapted by InnerClass, so the caller only ever sees the common
     * Response type.
     */
    public <T> void callNetForEnqueue(Submit<T> call, ResponseCallback<Response<T>> callback) {
        call.enqueue(new InnerClass<T>(callback).invoke());
    }

    /**
     * Adapts the HTTP client's Callback to ResponseCallback. Both outcomes are converted by
     * HttpResponseProcess and delivered through onSuccess, so callers tell a failure apart by
     * httpCode and getException, not by onFailure.
     */
    public static class InnerClass<T> {

        private ResponseCallback<Response<T>> callback;

        public InnerClass(ResponseCallback<Response<T>> callback) {
            this.callback = callback;
        }

        public Callback<T> invoke(){
            return new Callback<T>() {
                @Override
                public void onFailure(Submit<T> submit, Throwable throwable) {

                    // Posting to the main looper runs the callback on the UI thread; a transport
                    // failure becomes a Response with httpCode -1 and the throwable's message.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Response<T> commonResponse = HttpResponseProcess.responseProcess(throwable);
                        callback.onSuccess(commonResponse);
                    });
                }

                @Override
                public void onResponse(Submit<T> submit, com.huawei.hms.network.httpclient.Response<T> response) {

                    // HTTP error statuses also arrive here and reach onSuccess with the server's
                    // code and error-body text.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Response<T> commonResponse = HttpResponseProcess.responseProcess(response);
                        callback.onSuccess(commonResponse);
                    });
                }
            };
        }

    }

    /**
     * Guarantees mRestClient exists before creating the service interface, so clients that skip
     * init still work once set() has supplied a context.
     */
    public <T> T provideRestClientCreate(Class<T> clazz) {
        checkAndInitializeRetrofit();
        return mRestClient.create(clazz);
    }

}
