/*
 * Converter factory that handles org.json JSONObject responses itself and hands every other
 * request and response type to the base Converter.Factory behavior.
 */
package com.huawei.alliance.base.network.interceptor;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Json Auto Converter
 *
 */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * Create Custom JsonConverterFactory
     *
     * @return JsonConverterFactory instance
     */
    public static JsonConverterFactory create() {
        // Each call returns a new factory; it holds no fields.
        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations, RestClient restClient) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, restClient);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        RestClient restClient) {
        // Identity check on the Type, so only a plain JSONObject target matches. Subclasses and
        // parameterized or other types go to super.
        if (type == JSONObject.class) {
            return new JsonResponseBodyConverter();
        }
        return super.responseBodyConverter(type, annotations, restClient);
    }
}
