package com.huawei.agconnect.apms.instrument.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The monitoring's hook for setting a WebView's client (the app's code calls it in place of
 * WebView.setWebViewClient). The app bundles no collecting agent that times page loads, so the
 * client is set as it is given; null restores the default client.
 */
public final class APMSH5LoadInstrument {
    private APMSH5LoadInstrument() {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
