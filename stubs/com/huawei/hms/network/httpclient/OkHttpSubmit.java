// Part of the HMS network stand-in: one call of HttpClient, carried out by OkHttp.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okio.BufferedSink;

final class OkHttpSubmit extends Submit<ResponseBody> {
    final HttpClient client;
    private final Request request;
    private volatile Call call;
    private volatile boolean executed;
    private volatile boolean canceled;

    OkHttpSubmit(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Response<ResponseBody> execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed");
            }
            executed = true;
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        return new HttpClient.RealChain(this, 0, request).proceed(request);
    }

    @Override
    public void enqueue(Callback<ResponseBody> callback) {
        client.okHttpClient().dispatcher().executorService().execute(() -> {
            Response<ResponseBody> response;
            try {
                response = execute();
            } catch (IOException | RuntimeException e) {
                callback.onFailure(this, e);
                return;
            }
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    Response<ResponseBody> send(Request sent) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(sent.getUrl());
        for (Map.Entry<String, List<String>> header : sent.getHeaders().entrySet()) {
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        builder.method(sent.getMethod(), toOkBody(sent));
        call = client.okHttpClient().newCall(builder.build());
        if (canceled) {
            call.cancel();
        }
        okhttp3.Response okResponse = call.execute();
        return new Response.Builder<ResponseBody>().code(okResponse.code())
            .message(okResponse.message())
            .url(okResponse.request().url().toString())
            .headers(okResponse.headers().toMultimap())
            .body(new OkResponseBody(okResponse.body()))
            .build();
    }

    private static okhttp3.RequestBody toOkBody(Request sent) {
        RequestBody body = sent.getBody();
        if (body == null) {
            boolean needsBody = "POST".equals(sent.getMethod()) || "PUT".equals(sent.getMethod())
                || "PATCH".equals(sent.getMethod());
            return needsBody ? okhttp3.RequestBody.create(null, new byte[0]) : null;
        }
        return new okhttp3.RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType() == null ? null : MediaType.parse(body.contentType());
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                OutputStream out = sink.outputStream();
                body.writeTo(out);
                out.flush();
            }
        };
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public Submit<ResponseBody> clone() {
        return new OkHttpSubmit(client, request);
    }

    private static final class OkResponseBody extends ResponseBody {
        private final okhttp3.ResponseBody body;

        OkResponseBody(okhttp3.ResponseBody body) {
            this.body = body;
        }

        @Override
        public String getContentType() {
            return body.contentType() == null ? null : body.contentType().toString();
        }

        @Override
        public long getContentLength() {
            return body.contentLength();
        }

        @Override
        public InputStream getInputStream() {
            return body.byteStream();
        }

        @Override
        public void close() {
            body.close();
        }
    }
}
