/*
 * Defines the single response shape for bridge requests, serialized to JSON by toString through
 * Gson, which reads the four private fields. The one-argument constructor leaves responseCode at
 * 0, which the handlers keep when a call succeeds.
 */
package com.huawei.jsbridge.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * H5页面请求的统一响应
 */
public class H5Response {
    /**
     * 请求成功时返回的数据
     */
    private String data;
    /**
     * 请求的唯一标识
     */
    private String requestId;
    /**
     * 返回的响应码
     */
    private int responseCode;
    /**
     * 错误描述信息
     */
    private String errorMessage;

    public H5Response(String requestId) {
        this.requestId = requestId;
    }

    public H5Response(String requestId, int responseCode) {
        this.requestId = requestId;
        this.responseCode = responseCode;
    }

    public H5Response(String requestId, int responseCode, String errorMessage) {
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.errorMessage = errorMessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson leaves out null fields by default, so a response whose data was never set has no
        // data key in the JSON.
        return new Gson().toJson(this);
    }
}
