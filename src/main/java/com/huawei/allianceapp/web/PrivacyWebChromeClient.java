/*
 * WebView chrome client that leaves progress updates to the default handling and answers every
 * file chooser request at once with no files.
 */
package com.huawei.allianceapp.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 类描述，PrivacyWebChromeClient
 */
public class PrivacyWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Handing back null ends the request with no selection, and returning true tells the
        // WebView the callback has been used.
        filePathCallback.onReceiveValue(null);
        return true;
    }
}
