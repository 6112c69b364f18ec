// Stand-in for the HMS REST client RxJava 3 adapter: a service method may return Single<T>,
// which runs the call on subscription and fails on transport errors and non-2xx answers; disposing
// it cancels the call.
package com.huawei.hms.network.restclient.adapter.rxjava3;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.SubmitAdapter;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class RxJava3SubmitAdapterFactory extends SubmitAdapter.Factory {
    private RxJava3SubmitAdapterFactory() {
    }

    public static RxJava3SubmitAdapterFactory create() {
        return new RxJava3SubmitAdapterFactory();
    }

    @Override
    public SubmitAdapter<?, ?> get(Type returnType, Annotation[] annotations, RestClient restClient) {
        if (!(returnType instanceof ParameterizedType)
            || ((ParameterizedType) returnType).getRawType() != Single.class) {
            return null;
        }
        Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        return new SubmitAdapter<Object, Single<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Single<Object> adapt(Submit<Object> submit) {
                // Disposing cancels the call; a failure after that (the canceled call's) is dropped.
                return Single.create(emitter -> {
                    Submit<Object> call = submit.clone();
                    emitter.setCancellable(call::cancel);
                    Object body;
                    try {
                        body = body(call.execute());
                    } catch (IOException | RuntimeException e) {
                        emitter.tryOnError(e);
                        return;
                    }
                    emitter.onSuccess(body);
                });
            }
        };
    }

    private static Object body(Response<Object> response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.getCode() + " " + response.getMessage());
        }
        if (response.getBody() == null) {
            throw new IOException("HTTP " + response.getCode() + " with an empty body");
        }
        return response.getBody();
    }
}
