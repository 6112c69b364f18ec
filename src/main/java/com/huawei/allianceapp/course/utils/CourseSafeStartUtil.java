/*
 * Opens a web page in WebViewActivity for course cards. It first checks for a context and a
 * network connection, then reports a click event when the URL is non-empty. Last, it launches the
 * activity with a fixed set of extras wrapped in SafeIntent.
 */
package com.huawei.allianceapp.course.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * handles activity starts
 */
public class CourseSafeStartUtil {
    /**
     * jump to WebViewActivity
     * @param context the UI context
     * @param url the URL to open
     * @param webDesc the page title
     * @param desc the page description
     */
    public static void startWebView(Context context, String url, String webDesc, String desc) {
        if (context == null) {
            AlianceAppLog.logDebug("CourseSafeStartUtil", "context is null");
            // Nothing is shown to the user here, because there is no context to show a toast with.
            return;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.no_network);
            // When offline, the user sees a no-network toast, and neither the report nor the
            // activity start happens.
            return;
        }
        // A null or empty URL skips the analytics report, but the activity is still launched with
        // that URL.
        if (!TextUtils.isEmpty(url)) {
            ActionEventData eventData = new ActionEventData();
            eventData.setH5Page(true);
            eventData.setH5Url(url);
            ReportHelper.getInstance().reportEventAsync("course.click", TagType.COURSE, eventData);
        }
        Intent intent = new SafeIntent(new Intent(context, WebViewActivity.class));
        // The boolean extras below are the same on every call; only the URL, webDesc and desc vary
        // with the caller.
        intent.putExtra("Url", url);
        intent.putExtra("bUsedCacheWebview", false);
        intent.putExtra("isShared", true);
        intent.putExtra("isDocLink", false);
        intent.putExtra("videoLive", true);
        // Null titles and descriptions become empty strings, so these two extras are never null.
        intent.putExtra("webDesc", webDesc == null ? "" : webDesc);
        intent.putExtra("desc", desc == null ? "" : desc);
        IntentUtils.safeStartActivity(context, intent);
    }
}
