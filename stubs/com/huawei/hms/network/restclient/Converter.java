// Stand-in for the HMS REST client converter: turns bodies into objects and back; factories are
// asked in the order they were added, and the first that answers wins.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        /** Returns null when this factory does not handle the type. */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            RestClient restClient) {
            return null;
        }

        /** Returns null when this factory does not handle the type. */
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, RestClient restClient) {
            return null;
        }
    }
}
