/*
 * Handles page events for the bridge WebView. When a page starts and when it finishes, it injects
 * the js-bridge.js asset script, but only if the URL's host and path are in the SafeWebView's
 * whitelist. Both shouldOverrideUrlLoading overloads apply the same rule: about:blank or an
 * app-allowed URL falls through to default handling, and any other URL goes to
 * WebViewConfigurator.openExternalUrl. The class is also a PageStallListener, so JsBridgeWebView
 * builds a stall watcher for it, but its callback does nothing. The script is read from assets
 * again for each injection.
 */
package com.huawei.jsbridge.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.ForumLogger;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.secure.android.common.webview.SafeWebView;
import com.huawei.secure.android.common.webview.UriUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsBridgeWebViewClient extends WebViewClient implements PageStallWatcher.PageStallListener {
    /**
     * Reads the whole asset into a UTF-8 string, with the buffer sized by available(). On an
     * IOException it logs the error and returns the empty string, and callers still evaluate that
     * string.
     */
    public final String loadBridgeScript(Context context) {
        String fileContent = "";
        String fileName = "js-bridge.js";

        try (InputStream inputStream = context.getAssets().open(fileName)) {
            int length = inputStream.available();
            byte[] bytes = new byte[length];

            int readBytes = inputStream.read(bytes);
            // read returns -1 only at end of stream. That case is logged, and the buffer is still
            // decoded.
            if (readBytes == -1) {
                ForumLogger.logInfo("js-bridge.js no data");
            }

            fileContent = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            ForumLogger.logFormat("load file content failure. error: %s, file path: %s",
                    e.getClass().getSimpleName(), fileName);
        }

        return fileContent;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (isUrlInWhitelist(view, url)) {
            // The script is injected at both the start and the finish of a whitelisted page.
            view.evaluateJavascript(loadBridgeScript(view.getContext()), null);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // For a URL outside the whitelist, the superclass callback is skipped along with the
        // injection.
        if (isUrlInWhitelist(view, url)) {
            super.onPageStarted(view, url, favicon);
            view.evaluateJavascript(loadBridgeScript(view.getContext()), null);
        }
    }

    private static boolean isUrlInWhitelist(WebView view, String url) {
        // A plain WebView has no whitelist, so a view that is not a SafeWebView never gets the
        // script.
        return view instanceof SafeWebView
                && UriUtil.isUrlHostAndPathInWhitelist(url, ((SafeWebView) view).getWhitelist());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();
        // Returning true stops the WebView from loading the URL itself. Falling through to the
        // default keeps the load in place.
        if ("about:blank".equals(url) || UrlWhitelist.isUrlAllowed(context, url, AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        WebViewConfigurator.openExternalUrl(context, url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Context context = view.getContext();
        // Applies the same rule as the String overload, using the request URL's text.
        String url = request.getUrl().toString();
        if ("about:blank".equals(url) || UrlWhitelist.isUrlAllowed(context, url, AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        WebViewConfigurator.openExternalUrl(context, url);
        return true;
    }

    @Override
    public void onLoadStalled(WebView view) {
        // no action
    }
}
