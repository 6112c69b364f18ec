/*
 * Serves as the base for request handlers. dispatch either runs handleRequest on the caller's
 * thread and returns the serialized H5Response, or, for a non-sync request, hands the work to
 * HandlerThreadPool and returns empty. The async path passes both the request id and the response
 * JSON through EncodeUtil.f, then posts a window.JsBridge.callback script to the WebView.
 */
package com.huawei.jsbridge.handler;

import android.webkit.WebView;

import com.huawei.jsbridge.model.H5Request;
import com.huawei.jsbridge.model.H5Response;
import com.huawei.secure.android.common.util.EncodeUtil;

import java.util.Optional;

/**
 * H5请求分发类
 */
public abstract class JsBridgeHandler {
    public WebView webView;

    public JsBridgeHandler(WebView webView) {
        this.webView = webView;
    }

    /**
     * 处理H5请求实现类接口，异步请求由线程池调用
     */
    public abstract H5Response handleRequest(H5Request request);

    /**
     * 异步处理h5请求并回调给h5
     */
    private void handleAndRespond(H5Request request) {
        H5Response response = handleRequest(request);
        // The response is turned into JSON by H5Response's Gson-based toString before being sent
        // back.
        sendCallback(request.getRequestId(), response.toString());
    }

    /**
     * 通过Js脚本回调给h5
     *
     * @param requestId  本次请求的唯一标识
     * @param resultJson 回调返回的数据
     */
    private void invokeCallback(String requestId, String resultJson) {
        String script = String.format("window.JsBridge.callback('%s', '%s');", requestId, resultJson);
        webView.evaluateJavascript(script, null);
    }

    public final void handleAsync(H5Request request) {
        HandlerThreadPool.getInstance().execute(() -> handleAndRespond(request));
    }

    /**
     * 异步请求统一回调
     *
     * @param requestId  请求的唯一标识，直接透传返回
     * @param resultJson 返回的数据，对数据做了安全处理
     */
    public final void sendCallback(String requestId, String resultJson) {
        final String encodedRequestId = EncodeUtil.f(requestId);
        final String encodedResultJson = EncodeUtil.f(resultJson);
        // WebView methods such as evaluateJavascript must run on the UI thread, and this is
        // reached from pool threads, so the call is posted to the WebView.
        webView.post(() -> invokeCallback(encodedRequestId, encodedResultJson));
    }

    /**
     * 如果是异步请求处理接口则使用线程池异步请求
     */
    public Optional<String> dispatch(H5Request request) {
        if (!request.isSync()) {
            handleAsync(request);
            return Optional.empty();
        }
        return Optional.of(handleRequest(request).toString());
    }
}
