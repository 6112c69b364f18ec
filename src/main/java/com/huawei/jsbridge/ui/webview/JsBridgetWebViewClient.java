/*
 * Injects the asset script js-bridge.js into pages on allowed URLs and sends other navigation to
 * an external browser. Injection requires the view to be a SafeWebView whose own whitelist covers
 * the URL's host and path. Navigation checks use UrlAuthorizeUtil with the app-level whitelist and
 * account URL. The script is evaluated twice per allowed load, once when the page starts and again
 * when it finishes.
 */
package com.huawei.jsbridge.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.jsbridge.utils.Timber;
import com.huawei.secure.android.common.webview.SafeWebView;
import com.huawei.secure.android.common.webview.UriUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 在页面中注入JsBridge脚本的WebViewClient类
 */
public class JsBridgetWebViewClient
    extends WebViewClient
    implements TimeoutDetector.TimeOutListener {
    /**
     * Reads the asset in one read sized by available(). On an IOException it returns the empty
     * string, which the callers still evaluate.
     */
    public final String loadBridgeScript(Context context) {
        String bridgeScript = "";
        try (InputStream is = context.getAssets().open("js-bridge.js")) {
            byte[] buffer = new byte[is.available()];
            if (is.read(buffer) == -1) {
                Timber.info("js-bridge.js no data");
            }
            bridgeScript = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.error("load file content failure. error: %s, file path: %s",
                e.getClass().getSimpleName(), "js-bridge.js");
        }
        return bridgeScript;
    }

    private static boolean isUrlInWhitelist(WebView view, String url) {
        // A WebView that is not a SafeWebView fails this check, so plain WebViews never receive
        // the bridge script.
        return view instanceof SafeWebView
            && UriUtil.isUrlHostAndPathInWhitelist(url, ((SafeWebView) view).getWhitelist());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!isUrlInWhitelist(view, url)) {
            return;
        }
        final String jsScript = loadBridgeScript(view.getContext());
        view.evaluateJavascript(jsScript, null);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // For a URL outside the whitelist, neither super.onPageStarted nor the injection runs.
        if (isUrlInWhitelist(view, url)) {
            super.onPageStarted(view, url, favicon);
            final String jsScript = loadBridgeScript(view.getContext());
            view.evaluateJavascript(jsScript, null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Context context = view.getContext();
        // Returning true cancels the load in this WebView after the URL is handed to the browser;
        // about:blank always goes to the default handling.
        if (!"about:blank".equals(url)
            && !UrlAuthorizeUtil.isUrlAllowed(context, url, AppConstant.getWhitelist(),
            AppConstant.getAccountUrl())) {
            WebViewBaseUtil.openInBrowser(context, url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Context context = view.getContext();
        // Converts the request's URL to a string and applies the same rule, then falls back to the
        // string overload of super.
        final String url = request.getUrl().toString();
        if (!"about:blank".equals(url)
            && !UrlAuthorizeUtil.isUrlAllowed(context,
            url, AppConstant.getWhitelist(), AppConstant.getAccountUrl())) {
            WebViewBaseUtil.openInBrowser(context, url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onTimeout(WebView view) {
    }
}
