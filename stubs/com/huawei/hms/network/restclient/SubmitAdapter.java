// Part of the HMS REST client stand-in: adapts a Submit to another return type of a service
// method (RxJava3SubmitAdapterFactory gives Single).
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.Submit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface SubmitAdapter<R, T> {
    /** The type the response body is converted to. */
    Type responseType();

    T adapt(Submit<R> submit);

    abstract class Factory {
        /** Returns null when this factory does not handle the return type. */
        public abstract SubmitAdapter<?, ?> get(Type returnType, Annotation[] annotations, RestClient restClient);
    }
}
