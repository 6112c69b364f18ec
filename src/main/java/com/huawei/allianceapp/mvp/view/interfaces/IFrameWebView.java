/*
 * Frame view contract that also exposes the WebView it hosts.
 */
package com.huawei.allianceapp.mvp.view.interfaces;

import android.webkit.WebView;

public interface IFrameWebView extends IFrameView {
    WebView getWebView();
}
