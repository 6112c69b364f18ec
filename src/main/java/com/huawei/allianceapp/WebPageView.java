package com.huawei.allianceapp;

import android.webkit.WebView;

import com.huawei.openplatform.abl.mvp.IView;

/**
 * A screen showing one web page, whose settings a page link may change (WebSettingHandler).
 */
public interface WebPageView extends IView {
    WebView getWebView();
}
