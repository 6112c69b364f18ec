package com.huawei.allianceapp;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceapp.business.common.callback.SimpleCallback;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * Web view set-up, cookie sync and browser opening of the app's web screens, over WebViewBaseUtil.
 */
public class WebViewConfigurator extends WebViewBaseUtil {
    /**
     * The app's web settings and, for a SafeWebView, its URL whitelist.
     */
    public static WebSettings configure(Context context, WebView webView) {
        return initWebSettings(context, webView);
    }

    public static WebSettings configureWebView(Context context, WebView webView) {
        return initWebSettings(context, webView);
    }

    public static WebSettings initSettings(Context context, WebView webView) {
        return initWebSettings(context, webView);
    }

    /**
     * Puts the session cookies of the signed-in account into the web view's cookie store.
     */
    public static void setCookies(WebView webView, CookieInfo cookieInfo, SimpleCallback callback) {
        syncCookies(webView, cookieInfo, callback);
    }

    public static void setCookie(WebView webView, CookieInfo cookieInfo, SimpleCallback callback) {
        syncCookies(webView, cookieInfo, callback);
    }

    public static void applyCookie(WebView webView, CookieInfo cookieInfo, SimpleCallback callback) {
        syncCookies(webView, cookieInfo, callback);
    }

    /**
     * A URL the app's web views may not load: the system browser opens it once the user allows it.
     */
    public static void openExternalUrl(Context context, String url) {
        WebViewUtil.openWithBrowserWindow(context, url);
    }

    public static void openUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    /**
     * Opens the page in the app's own web screen.
     */
    public static void openInWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Url", url);
        IntentUtils.safeStartActivity(context, intent);
    }
}
