package com.huawei.allianceapp;

import android.webkit.WebView;

/**
 * The JS bridge as the page's object "android" (JsBridgeWebView adds it beside "$android"): the
 * same invoke entry as JsBridgeInterface.
 */
public class AndroidJsInterface extends JsBridgeInterface {
    public AndroidJsInterface(WebView webView) {
        super(webView);
    }
}
