package com.huawei.allianceapp;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.huawei.secure.android.common.util.EncodeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the forum's web pages over the JS bridge: a result is the page's arguments plus a
 * "success" flag, and an event is handed to window.JsBridge.callback under its event name (the
 * way jsbridge.handler.JsBridgeHandler answers a request).
 */
public final class H5CallbackUtils {
    private H5CallbackUtils() {
    }

    /**
     * The arguments as JSON, with "success" set to the outcome.
     */
    public static String buildResult(boolean isSuccess, Map<String, String> args) {
        Map<String, Object> result = new HashMap<>();
        if (args != null) {
            result.putAll(args);
        }
        result.put("success", isSuccess);
        return new Gson().toJson(result);
    }

    /**
     * Sends the event to the page on the view's thread; a missing view or event sends nothing.
     */
    public static void sendToWeb(WebView webView, ApiResponse response) {
        if (webView == null || response == null) {
            return;
        }
        String requestId = EncodeUtil.f(response.getRequestId());
        String json = EncodeUtil.f(response.toString());
        webView.post(() -> webView.evaluateJavascript(
                String.format("window.JsBridge.callback('%s', '%s');", requestId, json), null));
    }
}
