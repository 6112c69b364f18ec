// Stand-in for the HMS REST client: builds a service interface from its annotations; each call
// becomes a Request sent through the HttpClient, with bodies turned by the converter factories.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.PUT;
import com.huawei.hms.network.restclient.anno.Path;
import com.huawei.hms.network.restclient.anno.Query;
import com.huawei.hms.network.restclient.anno.QueryMap;
import com.huawei.hms.network.restclient.anno.Url;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

public final class RestClient {
    private final HttpClient httpClient;
    private final HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories;
    private final List<SubmitAdapter.Factory> adapterFactories;
    private final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    RestClient(Builder builder) {
        this.httpClient = builder.httpClient != null ? builder.httpClient : new HttpClient.Builder().build();
        this.baseUrl = HttpUrl.get(builder.baseUrl);
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.adapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.adapterFactories));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
            new java.lang.reflect.InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    ServiceMethod serviceMethod = methods.computeIfAbsent(method, ServiceMethod::new);
                    return serviceMethod.invoke(args == null ? new Object[0] : args);
                }
            });
    }

    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        if (type == ResponseBody.class) {
            return body -> body;
        }
        if (type == Void.class) {
            return body -> {
                body.close();
                return null;
            };
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No converter for response type " + type);
    }

    @SuppressWarnings("unchecked")
    Converter<Object, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter =
                factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<Object, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("No converter for request body type " + type);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One annotated interface method, parsed once. */
    private final class ServiceMethod {
        private final Method method;
        private final String httpMethod;
        private final String relativePath;
        private final SubmitAdapter<Object, ?> adapter;
        private final Converter<ResponseBody, ?> responseConverter;

        @SuppressWarnings("unchecked")
        ServiceMethod(Method method) {
            this.method = method;
            String verb = null;
            String path = "";
            if (method.isAnnotationPresent(GET.class)) {
                verb = "GET";
                path = method.getAnnotation(GET.class).value();
            } else if (method.isAnnotationPresent(POST.class)) {
                verb = "POST";
                path = method.getAnnotation(POST.class).value();
            } else if (method.isAnnotationPresent(PUT.class)) {
                verb = "PUT";
                path = method.getAnnotation(PUT.class).value();
            }
            if (verb == null) {
                throw new IllegalArgumentException("No HTTP method annotation on " + method);
            }
            this.httpMethod = verb;
            this.relativePath = path;
            Type returnType = method.getGenericReturnType();
            Type responseType;
            if (returnType instanceof ParameterizedType
                && ((ParameterizedType) returnType).getRawType() == Submit.class) {
                this.adapter = null;
                responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            } else {
                SubmitAdapter<Object, ?> found = null;
                for (SubmitAdapter.Factory factory : adapterFactories) {
                    found = (SubmitAdapter<Object, ?>) factory.get(returnType, method.getAnnotations(), RestClient.this);
                    if (found != null) {
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("No submit adapter for " + returnType + " of " + method);
                }
                this.adapter = found;
                responseType = found.responseType();
            }
            this.responseConverter = responseBodyConverter(responseType, method.getAnnotations());
        }

        Object invoke(Object[] args) {
            Request.Builder builder = httpClient.newRequest().method(httpMethod);
            Headers fixed = method.getAnnotation(Headers.class);
            if (fixed != null) {
                for (String line : fixed.value()) {
                    int colon = line.indexOf(':');
                    builder.addHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            String path = relativePath;
            String url = null;
            List<String[]> query = new ArrayList<>();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            Type[] parameterTypes = method.getGenericParameterTypes();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof Path) {
                        path = path.replace("{" + ((Path) annotation).value() + "}", encode(String.valueOf(arg)));
                    } else if (annotation instanceof Query && arg != null) {
                        Iterable<?> values = arg instanceof Iterable ? (Iterable<?>) arg : Collections.singleton(arg);
                        for (Object value : values) {
                            query.add(new String[] {((Query) annotation).value(), String.valueOf(value)});
                        }
                    } else if (annotation instanceof QueryMap && arg != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            if (entry.getValue() != null) {
                                query.add(new String[] {String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
                            }
                        }
                    } else if (annotation instanceof Header && arg != null) {
                        builder.addHeader(((Header) annotation).value(), String.valueOf(arg));
                    } else if (annotation instanceof HeaderMap && arg != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            if (entry.getValue() != null) {
                                builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                    } else if (annotation instanceof Url) {
                        url = String.valueOf(arg);
                    } else if (annotation instanceof Body) {
                        builder.requestBody(arg instanceof RequestBody ? (RequestBody) arg
                            : toBody(arg, parameterTypes[i], parameterAnnotations[i]));
                    }
                }
            }
            HttpUrl resolved = baseUrl.resolve(url != null ? url : path);
            if (resolved == null) {
                throw new IllegalArgumentException("Bad URL " + (url != null ? url : path) + " for " + baseUrl);
            }
            if (!query.isEmpty()) {
                HttpUrl.Builder urlBuilder = resolved.newBuilder();
                for (String[] pair : query) {
                    urlBuilder.addQueryParameter(pair[0], pair[1]);
                }
                resolved = urlBuilder.build();
            }
            Submit<Object> submit = new ConvertedSubmit<>(httpClient.newSubmit(builder.url(resolved.toString()).build()),
                responseConverter);
            return adapter == null ? submit : adapter.adapt(submit);
        }

        private RequestBody toBody(Object arg, Type type, Annotation[] annotations) {
            try {
                return requestBodyConverter(type, annotations, method.getAnnotations()).convert(arg);
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("Unable to convert " + arg + " to RequestBody", e);
            }
        }
    }

    public static final class Builder {
        private HttpClient httpClient;
        private String baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<SubmitAdapter.Factory> adapterFactories = new ArrayList<>();

        public Builder httpClient(HttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addSubmitAdapterFactory(SubmitAdapter.Factory factory) {
            adapterFactories.add(factory);
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
