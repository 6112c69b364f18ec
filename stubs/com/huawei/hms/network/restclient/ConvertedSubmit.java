// Part of the HMS REST client stand-in: a Submit whose successful body is converted; any other
// answer keeps its raw body as the error body.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;

final class ConvertedSubmit<T> extends Submit<T> {
    private final Submit<ResponseBody> raw;
    private final Converter<ResponseBody, ?> converter;

    ConvertedSubmit(Submit<ResponseBody> raw, Converter<ResponseBody, ?> converter) {
        this.raw = raw;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    private Response<T> convert(Response<ResponseBody> response) throws IOException {
        Response.Builder<T> builder = new Response.Builder<T>().code(response.getCode())
            .message(response.getMessage())
            .url(response.getUrl())
            .headers(response.getHeaders());
        if (!response.isSuccessful()) {
            return builder.errorBody(response.getBody()).build();
        }
        return builder.body((T) converter.convert(response.getBody())).build();
    }

    @Override
    public Response<T> execute() throws IOException {
        return convert(raw.execute());
    }

    @Override
    public void enqueue(Callback<T> callback) {
        raw.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Submit<ResponseBody> submit, Response<ResponseBody> response) throws IOException {
                Response<T> converted;
                try {
                    converted = convert(response);
                } catch (IOException | RuntimeException e) {
                    callback.onFailure(ConvertedSubmit.this, e);
                    return;
                }
                callback.onResponse(ConvertedSubmit.this, converted);
            }

            @Override
            public void onFailure(Submit<ResponseBody> submit, Throwable throwable) {
                callback.onFailure(ConvertedSubmit.this, throwable);
            }
        });
    }

    @Override
    public Request request() {
        return raw.request();
    }

    @Override
    public void cancel() {
        raw.cancel();
    }

    @Override
    public boolean isCanceled() {
        return raw.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return raw.isExecuted();
    }

    @Override
    public Submit<T> clone() {
        return new ConvertedSubmit<>(raw.clone(), converter);
    }
}
