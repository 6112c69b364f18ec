/*
 * Answers every web page's file chooser request with a null result, so no chooser appears and the
 * page receives no files.
 */
package com.huawei.allianceapp;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * web chrome client. Handles file chooser requests without showing a chooser.
 *
 */
public class FileChooserChromeClient extends WebChromeClient {

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
        filePathCallback.onReceiveValue(null);
        // Returning true tells the WebView that this client has taken the request and already
        // answered the callback.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
