// Stand-in for the network SDK's Glide integration: Glide loads image URLs through the given
// HttpClient (its TLS set-up and interceptors), with the URL's headers.
package com.huawei.hms.framework.network.integration;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class NetworkKitUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final HttpClient client;

    public NetworkKitUrlLoader(HttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new Fetcher(client, url));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final HttpClient client;

        public Factory(HttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new NetworkKitUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final HttpClient client;
        private final GlideUrl url;
        private volatile Submit<ResponseBody> submit;
        private ResponseBody body;

        Fetcher(HttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = client.newRequest().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            submit = client.newSubmit(builder.build());
            try {
                Response<ResponseBody> response = submit.execute();
                body = response.getBody();
                if (!response.isSuccessful() || body == null) {
                    callback.onLoadFailed(new HttpException(response.getMessage(), response.getCode()));
                    return;
                }
                callback.onDataReady(body.getInputStream());
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                try {
                    body.close();
                } catch (IOException e) {
                    // nothing more to release
                }
            }
        }

        @Override
        public void cancel() {
            Submit<ResponseBody> current = submit;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
