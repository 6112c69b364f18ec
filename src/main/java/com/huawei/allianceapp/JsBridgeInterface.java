package com.huawei.allianceapp;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.jsbridge.handler.ActivityHandler;
import com.huawei.jsbridge.handler.CustomizedHandler;
import com.huawei.jsbridge.handler.ErrorHandler;
import com.huawei.jsbridge.handler.JsBridgeHandler;
import com.huawei.jsbridge.handler.MethodHandler;
import com.huawei.jsbridge.model.H5Request;

/**
 * The page's entry into the JS bridge, added to JsBridgeWebView as "$android". A request URI's
 * scheme picks the handler: "activity" opens a page of a module's route file, "method" calls a
 * module method, "custom" a registered CustomizedJSInterface.
 */
public class JsBridgeInterface {
    /**
     * Response code for a request whose scheme no handler serves.
     */
    public static final int UNSUPPORTED_SCHEME = 1000;

    private final WebView webView;

    public JsBridgeInterface(WebView webView) {
        this.webView = webView;
    }

    /**
     * @param requestId the page's id of the request, handed back with the answer
     * @param uri       scheme://module/name?params
     * @param isSync    true: the answer JSON is returned; false: "" now, and the answer later through
     *                  window.JsBridge.callback(requestId, json)
     */
    @JavascriptInterface
    public String invoke(String requestId, String uri, boolean isSync) {
        H5Request request = new H5Request(requestId, uri, isSync);
        return handlerFor(request.getScheme()).dispatch(request).orElse("");
    }

    private JsBridgeHandler handlerFor(String scheme) {
        if ("activity".equals(scheme)) {
            return new ActivityHandler(webView);
        } else if ("method".equals(scheme)) {
            return new MethodHandler(webView);
        } else if ("custom".equals(scheme)) {
            return new CustomizedHandler(webView);
        }
        return new ErrorHandler(webView, UNSUPPORTED_SCHEME, "unsupported scheme " + scheme);
    }
}
