// Stand-in for the HMS network HttpClient: runs the app's interceptors in order, then sends the
// request through OkHttp (served) with the configured TLS, host check and timeouts.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class HttpClient {
    private final List<Interceptor> interceptors;
    private final OkHttpClient okHttpClient;

    HttpClient(Builder builder) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.okHttpClient = builder.okBuilder.build();
    }

    public Request.Builder newRequest() {
        return new Request.Builder();
    }

    public Submit<ResponseBody> newSubmit(Request request) {
        return new OkHttpSubmit(this, request);
    }

    List<Interceptor> interceptors() {
        return interceptors;
    }

    OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
            okBuilder.sslSocketFactory(factory, trustManager);
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            okBuilder.hostnameVerifier(verifier);
            return this;
        }

        public Builder connectTimeout(int millis) {
            okBuilder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder readTimeout(int millis) {
            okBuilder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder writeTimeout(int millis) {
            okBuilder.writeTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        /**
         * Any count above zero only switches on OkHttp's retry and the number itself is dropped,
         * unlike the network kit, which retries up to that many times.
         */
        public Builder retryTimeOnConnectionFailure(int times) {
            okBuilder.retryOnConnectionFailure(times > 0);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    /** Runs the interceptor list from a given index; the last step goes to OkHttp. */
    static final class RealChain extends Interceptor.Chain {
        private final OkHttpSubmit submit;
        private final int index;
        private final Request request;

        RealChain(OkHttpSubmit submit, int index, Request request) {
            this.submit = submit;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response<ResponseBody> proceed(Request next) throws IOException {
            List<Interceptor> list = submit.client.interceptors();
            if (index < list.size()) {
                return list.get(index).intercept(new RealChain(submit, index + 1, next));
            }
            return submit.send(next);
        }
    }
}
