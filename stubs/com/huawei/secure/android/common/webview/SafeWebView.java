// Stand-in for the secure SDK's SafeWebView: a WebView that carries the whitelist of pages the
// app's clients check before giving them the JavaScript bridge.
package com.huawei.secure.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SafeWebView extends WebView {
    private String[] whitelist = new String[0];

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String[] getWhitelist() {
        return whitelist.clone();
    }

    public void setWhitelist(String[] whitelist) {
        this.whitelist = whitelist == null ? new String[0] : whitelist.clone();
    }

    /** Sets the client; the flag (whether to check each load) is not used by this stand-in. */
    public void e(WebViewClient client, boolean checkEachLoad) {
        setWebViewClient(client, checkEachLoad);
    }

    /** Sets the client; the flag (whether to check each load) is not used by this stand-in. */
    public void setWebViewClient(WebViewClient client, boolean checkEachLoad) {
        setWebViewClient(client);
    }
}
