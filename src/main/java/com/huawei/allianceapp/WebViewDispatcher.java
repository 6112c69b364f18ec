/*
 * Handles a deep link by opening the in-app web view for the address in its url query parameter
 * and copying display and sharing options from the link into the intent. The page opens only when
 * the address is non-empty, uses https, has the same host as the auth base URL, and the account is
 * not blocked; otherwise nothing is launched. dispatch calls completeDispatch after the launch,
 * after a skipped launch, and after a caught UnsupportedOperationException.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.webview.UriUtil;

public class WebViewDispatcher implements MessageDispatcher {
    @Override
    public boolean isAuthRequired() {
        // This dispatcher needs no sign-in before it runs.
        return false;
    }

    @Override
    public void dispatch(Activity activity, Uri uri) {
        try {
            // Android's getQueryParameter throws UnsupportedOperationException for a URI that is
            // not hierarchical, and the catch below handles it.
            String queryParameter = uri.getQueryParameter("url");
            // Only https links on the configured host are opened in the in-app web view
            if (!TextUtils.isEmpty(queryParameter) && URLUtil.isHttpsUrl(queryParameter) && UriUtil.getHostByURI(ServerConfig.getAuthBaseUrl()).equals(UriUtil.getHostByURI(queryParameter)) && !AccountManager.getInstance().isBlocked()) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", queryParameter);
                // A boolean option that is missing defaults to false, and a string option that is
                // missing is passed as null.
                intent.putExtra("growthLog", uri.getBooleanQueryParameter("growthLog", false));
                intent.putExtra("video", uri.getBooleanQueryParameter("video", false));
                intent.putExtra("share", uri.getBooleanQueryParameter("share", false));
                intent.putExtra("webTitle", uri.getQueryParameter("webTitle"));
                intent.putExtra("shareDesc", uri.getQueryParameter("shareDesc"));
                intent.putExtra("videoLive", uri.getBooleanQueryParameter("videoLive", false));
                intent.putExtra("cacheWebView", uri.getBooleanQueryParameter("cacheWebView", false));
                intent.putExtra("shareImgUrl", uri.getQueryParameter("shareImgUrl"));
                intent.putExtra("reportType", uri.getQueryParameter("reportType"));
                // Tells the web view that this dispatcher started it.
                intent.putExtra("isFromDispatcher", true);
                IntentUtils.safeStartActivity(activity, intent);
            }
        } catch (UnsupportedOperationException unused) {
            AppLog.logInfo("WebViewActivityDispatcher", "getQueryParameter UnsupportedOperationException");
        }
        // Runs whether or not the web view was started, and also after the caught exception.
        completeDispatch(activity, DispatchMessageActivity.class);
    }
}
