/*
 * Bridge handler that starts an app login when a web page asks for one and reports the outcome
 * back to the page. invoke returns an empty string at once, and the result arrives later.
 * dispatchLoginResult posts to the WebView so that evaluateLoginResult can call
 * window.allianceLoginCallback with true or false. After a successful login the login cookie is
 * copied into the WebView before the page is told.
 */
package com.huawei.allianceforum.common.controller.h5api;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.jsbridge.handler.CustomizedHandler;

import java.util.Map;

/**
 * 登录
 */
public class LoginJS implements CustomizedHandler.CustomizedJSInterface {
    @Override
    public String invoke(Map<String, String> map, WebView webView) {
        final Context context = webView.getContext();

        // Login needs an Activity; with any other context nothing is started and the page never
        // gets a callback.
        if (null != context && context instanceof Activity) {
            UserAuthManager.getInstance().loginWithApp((Activity) context, 4, new Callback() {
                @Override
                public void onSuccess() {
                    if (null != context) {
                        WebViewBaseUtil.syncCookies(webView, UserAuthManager.getLoginInfo().getCookie(), null);
                        dispatchLoginResult(LoginJS.this, webView, true);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    dispatchLoginResult(LoginJS.this, webView, false);
                }
            });
        }

        return "";
    }

    public final void postLoginResult(final WebView webView, final boolean isSuccess) {
        if (webView != null) {
            // Posting moves the script call onto the WebView's UI thread, where evaluateJavascript
            // has to run.
            webView.post(() -> evaluateLoginResult(webView, isSuccess));
        }
    }

    /**
     * dispatch login result.
     *
     * @param loginJS LoginJS
     * @param webView WebView
     * @param isSuccess boolean
     */
    public static void dispatchLoginResult(LoginJS loginJS, WebView webView, boolean isSuccess) {
        loginJS.postLoginResult(webView, isSuccess);
    }

    /**
     * 评估登录结果
     *
     * @param webView WebView
     * @param isSuccess boolean
     */
    public static void evaluateLoginResult(WebView webView, boolean isSuccess) {
        if (webView != null) {
            // %s turns the boolean into the literal true or false, for example
            // window.allianceLoginCallback(true);.
            webView.evaluateJavascript(String.format("window.allianceLoginCallback(%s);", isSuccess), null);
        }
    }

}
