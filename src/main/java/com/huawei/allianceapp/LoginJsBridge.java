/*
 * Lets a web page start account login and receive the outcome through a JavaScript callback. login
 * starts the login on the hosting Activity and returns an empty string at once. On success the
 * callback sets the session cookie, then notifyAlreadyLogin posts callbackLogin to the web view's
 * thread. callbackLogin calls window.allianceLoginCallback with true or false.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

/**
 * Login Js Bridge
 */
public class LoginJsBridge implements JsBridge.Handler {

    public final void notifyAlreadyLogin(WebView webView, boolean isSuccess) {
        if (webView == null) {
            return;
        }
        webView.post(() -> callbackLogin(webView, isSuccess));
    }

    /**
     * 获取登录结果
     */
    @Override
    public String login(Map<String, String> map, WebView webView) {
        Context context = webView.getContext();
        // Login needs an Activity, so a web view hosted anywhere else gets no login and no
        // callback.
        if (context == null || !(context instanceof Activity)) {
            return "";
        }
        AccountManager2.getInstance().login((Activity) context, 4, new LoginCallback() {
            @Override
            public void onSuccess() {
                if (context != null) {
                    // first set cookie.
                    WebViewConfigurator.setCookie(webView, AccountManager2.getUserSession().getCookie(), null);
                    notifyAlreadyLogin(webView, true);
                }
            }

            @Override
            public void onFailure(int code) {
                notifyAlreadyLogin(webView, false);
            }
        });
        return "";
    }

    //callback to js.
    public static void callbackLogin(WebView view, boolean isSuccess) {
        if (view != null) {
            view.evaluateJavascript(
                    String.format("window.allianceLoginCallback(%s);", isSuccess), null);
        }
    }
}
