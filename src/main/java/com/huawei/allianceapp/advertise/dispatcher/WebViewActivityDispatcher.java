/*
 * Turns a message URI into a launch of the in-app web view. The "url" query parameter is required,
 * and other query parameters are copied into intent extras, with boolean flags set to false when
 * they are absent. After the launch attempt, finishIfInstance is called with
 * DispatchMessageActivity, whether or not a launch happened.
 */
package com.huawei.allianceapp.advertise.dispatcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * webProyocol转发实现
 *
 */
public class WebViewActivityDispatcher implements IPushDispatcher  {
    @Override
    public boolean isDisplayOnly() {
        return false;
    }

    @Override
    public void dispatch(Activity activity, Uri uri) {
        // On Android, getQueryParameter throws UnsupportedOperationException for an opaque URI
        // such as "mailto:x". The catch only logs, so control still reaches the finish step below.
        try {
            String url = uri.getQueryParameter("url");
            // Nothing is launched when "url" is null or empty, or when the country configuration
            // restricts web content.
            if (!TextUtils.isEmpty(url) && !CountryConfig.getInstance().isWebRestricted()) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                // For example, "?url=a&video=true" sets video to true and share to false.
                intent.putExtra("video", uri.getBooleanQueryParameter("video", false));
                intent.putExtra("share", uri.getBooleanQueryParameter("share", false));
                intent.putExtra("webTitle", uri.getQueryParameter("webTitle"));
                intent.putExtra("shareDesc", uri.getQueryParameter("shareDesc"));
                intent.putExtra("videoLive", uri.getBooleanQueryParameter("videoLive", false));
                intent.putExtra("cacheWebView", uri.getBooleanQueryParameter("cacheWebView", false));
                intent.putExtra("shareImgUrl", uri.getQueryParameter("shareImgUrl"));
                intent.putExtra("reportType", uri.getQueryParameter("reportType"));
                // Always true on this path, so the web view can tell that this dispatcher started
                // it.
                intent.putExtra("isFromDispatcher", true);
                IntentUtils.safeStartActivity(activity, intent);
            }
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("WebViewActivityDispatcher", "getQueryParameter UnsupportedOperationException");
        }
        finishIfInstance(activity, DispatchMessageActivity.class);
    }
}
