// Stand-in for the HMS network response: status, headers, the body (converted on success) and
// the raw error body otherwise.
package com.huawei.hms.network.httpclient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Response<T> {
    private final int code;
    private final String message;
    private final String url;
    private final Map<String, List<String>> headers;
    private final T body;
    private final ResponseBody errorBody;

    Response(Builder<T> builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.url = builder.url;
        this.headers = builder.headers;
        this.body = builder.body;
        this.errorBody = builder.errorBody;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public T getBody() {
        return body;
    }

    public ResponseBody getErrorBody() {
        return errorBody;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Builder<T> createBuilder() {
        return new Builder<>(this);
    }

    public static final class Builder<T> {
        private int code;
        private String message = "";
        private String url;
        private Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private T body;
        private ResponseBody errorBody;

        public Builder() {
        }

        Builder(Response<T> response) {
            this.code = response.code;
            this.message = response.message;
            this.url = response.url;
            this.headers = response.headers;
            this.body = response.body;
            this.errorBody = response.errorBody;
        }

        public Builder<T> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<T> message(String message) {
            this.message = message;
            return this;
        }

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> headers(Map<String, List<String>> headers) {
            Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            map.putAll(headers);
            this.headers = map;
            return this;
        }

        public Builder<T> body(T body) {
            this.body = body;
            return this;
        }

        public Builder<T> errorBody(ResponseBody errorBody) {
            this.errorBody = errorBody;
            return this;
        }

        public Response<T> build() {
            return new Response<>(this);
        }
    }
}
