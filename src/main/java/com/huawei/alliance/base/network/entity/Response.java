/*
 * Result holder passed to callers: typed data, HTTP code, header map and an exception text.
 * httpCode starts at ERROR_CODE_FAIL (-1) and exception at the empty string, so an untouched
 * instance reads as a failure with no message.
 */
package com.huawei.alliance.base.network.entity;

import java.util.List;
import java.util.Map;

/**
 * One Response.
 *
 */
public class Response<DATA> {

    private DATA data;
    /**
     * HttpResponseProcess never sets this, so it stays 0 for the responses it builds.
     */
    private long contentLength;
    private int httpCode = ErrorCode.ERROR_CODE_FAIL;
    /**
     * May stay null, for example for a missing error body; the header getters return null in that
     * case instead of throwing.
     */
    private Map<String, List<String>> headerFields;
    private String exception = "";

    public long getContentLength() {
        return contentLength;
    }

    public DATA getData() {
        return data;
    }

    public String getException() {
        return exception;
    }
    /**
     * Exact-key lookup on the stored map; returns the first value, or null when the headers are
     * unset or the key is absent.
     */
    public String getHeaderField(String key) {
        if (headerFields != null && headerFields.containsKey(key)) {
            return headerFields.get(key).get(0);
        }
        return null;
    }

    public List<String> getHeaderFields(String key) {
        if (headerFields != null && headerFields.containsKey(key)) {
            return headerFields.get(key);
        }
        return null;
    }
    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
    public void setData(DATA data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.headerFields = headerFields;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
