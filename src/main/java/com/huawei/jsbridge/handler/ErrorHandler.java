/*
 * Answers every request with the code and message fixed at construction, using only the request's
 * id, so the page still receives a well-formed response.
 */
package com.huawei.jsbridge.handler;

import android.webkit.WebView;

import com.huawei.jsbridge.model.H5Request;
import com.huawei.jsbridge.model.H5Response;
import com.huawei.jsbridge.utils.Timber;

/**
 * 返回固定错误码和错误信息的处理类
 */
public class ErrorHandler extends JsBridgeHandler {
    public int errorCode;
    public String errorMessage;

    public ErrorHandler(WebView webView, int errorCode, String errorMessage) {
        super(webView);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public H5Response handleRequest(H5Request request) {
        Timber.error("ErrorHandler errorCode:", errorCode);
        return new H5Response(request.getRequestId(), errorCode, errorMessage);
    }
}
