/*
 * Turns a clicked content record into an in-app page launch. doClickAction parses the record's
 * data as JSON and hands it to handleClickObject. That method drops clicks closer than 500 ms to
 * the last accepted one, reads the "dstPage" object and reports a recommend event. It then either
 * opens the page at once or, when "needLogin" is true, signs the user in first. openPage builds a
 * VIEW intent from the page's "uri", limited to this app's own package, with the page title and
 * report id as extras.
 */
package com.huawei.allianceapp.clickevents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.secure.android.common.intent.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenPageClickAction implements IClickAction {
    private static final String LOG_TAG = "OpenPageClickAction";

    /**
     * Last accepted click in epoch milliseconds. The manager registers a single instance, so this
     * timestamp is shared by every "openPage" click; starting at 0 lets the first click always
     * pass.
     */
    public long lastClickTime = 0;

    private static final long TIME_INTERVAL = 500;

    @Override
    public void doClickAction(Context context, ContentRecord contentRecord) {
        // A null record or null data ends here; malformed JSON is logged and dropped below.
        if (contentRecord == null || contentRecord.data == null) {
            return;
        }
        JSONObject actionObj;
        try {
            actionObj = new JSONObject(contentRecord.data);
        } catch (JSONException e) {
            AlianceAppLog.logThrowable(Log.ERROR, LOG_TAG, "doClickAction contentRecord error: ", e);
            return;
        }
        handleClickObject(context, actionObj);
    }

    /**
     * Only accepted clicks move lastClickTime. Example: with the last accepted click at 1000, a
     * click at 1300 gives 300 < 500, so it is rapid and 1000 stays; a click at 1600 gives 600,
     * passes, and stores 1600.
     */
    public boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < OpenPageClickAction.TIME_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Silent sign-in opens the page on success. On failure it starts the interactive app login,
     * whose callbacks only log, so the page is not opened on that path. The failure branch casts
     * context to Activity, so callers need an Activity context there.
     */
    public final void requireLoginAndOpen(Context context, JSONObject templateObj) {
        if (context == null) {
            return;
        }
        UserAuthManager.signIn(context, new com.huawei.alliance.oauth.Callback() {
            @Override
            public void onSuccess() {
                openPage(context, templateObj);
            }

            @Override
            public void onFailure(int errorCode) {
                UserAuthManager.getInstance().loginWithApp((Activity) context, 1,
                        new com.huawei.alliance.oauth.Callback() {
                            @Override
                            public void onSuccess() {
                                AlianceAppLog.logError(LOG_TAG, "Onclick, Login success");
                            }

                            @Override
                            public void onFailure(int err) {
                                AlianceAppLog.logError(LOG_TAG, "Onclick, Login failed");
                            }
                        });
            }
        });
    }

    public void handleClickObject(Context context, JSONObject actionObj) {
        if (actionObj == null) {
            return;
        }
        // The rapid-click check runs before dstPage is read, so an accepted click resets the timer
        // even when the page object turns out to be missing.
        if (isRapidClick()) {
            return;
        }
        try {
            JSONObject templateObj = actionObj.optJSONObject("dstPage");
            if (templateObj == null) {
                AlianceAppLog.logWarning(LOG_TAG, "cannot find page obj");
                return;
            }
            // Reporting happens before the login and network checks, so the event is sent even
            // when the page is then blocked for lack of network.
            reportRecommendEvent(templateObj);
            // optBoolean yields false when the key is absent, so records without "needLogin" open
            // directly.
            if (actionObj.optBoolean("needLogin")) {
                if (!NetworkUtil.isNetworkConnected(context)) {
                    ToastUtil.getInstance().showShortStringRes(context, R.string.no_network);
                    return;
                }
                requireLoginAndOpen(context, templateObj);
            } else {
                openPage(context, templateObj);
            }
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.ERROR, LOG_TAG, "doClickAction error: ", e);
        }
    }

    /**
     * Sends a recommend event only when both the event's "rptId" and the uri's "url" query
     * parameter are non-empty. optString returns an empty string for missing keys, so either
     * missing value skips the report.
     */
    public final void reportRecommendEvent(@NonNull JSONObject templateObj) {
        ActionEventData data = new ActionEventData();
        String reportType = null;
        JSONObject event = templateObj.optJSONObject("event");
        if (event != null) {
            reportType = event.optString("rptId");
        }
        String uri = templateObj.optString("uri");
        String rptType = null;
        if (!TextUtils.isEmpty(uri)) {
            try {
                Uri openPageUri = Uri.parse(uri);
                rptType = openPageUri.getQueryParameter("url");
            } catch (Exception e) {
                AlianceAppLog.logWarning(LOG_TAG, "uri getQueryParameter url failed");
            }
        }
        if (!TextUtils.isEmpty(reportType) && !TextUtils.isEmpty(rptType)) {
            data.setH5Page(true);
            data.setH5Url(rptType);
            ReportHelper.getInstance().reportEventAsync(reportType, TagType.RECOMMEND, data);
        }
    }

    /**
     * This method reports without checking for empty values, so reportType or the url parameter
     * may be null in the event it sends.
     */
    public final void openPage(Context context, JSONObject templateObj) {
        try {
            String title = templateObj.optString("title");
            String uri = templateObj.optString("uri");
            String reportType = null;
            JSONObject event = templateObj.optJSONObject("event");
            if (event != null) {
                reportType = event.optString("rptId");
            }
            try {
                ActionEventData data = new ActionEventData();
                data.setH5Page(true);
                // Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs; the
                // inner catch keeps that from stopping the page launch.
                Uri openPageUri = Uri.parse(uri);
                String rptType = openPageUri.getQueryParameter("url");
                data.setH5Url(rptType);
                ReportHelper.getInstance().reportEventAsync(reportType, TagType.RECOMMEND, data);
            } catch (Exception e) {
                AlianceAppLog.logWarning(LOG_TAG, "uri getQueryParameter url failed");
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.putExtra("title", title);
            intent.putExtra("reportType", reportType);
            // Setting the package restricts intent resolution to this app's own activities.
            intent.setPackage(context.getPackageName());
            IntentUtils.safeStartActivity(context, intent);
        } catch (IllegalArgumentException ex) {
            AlianceAppLog.logDebug(LOG_TAG, "error in start Act");
        }
    }
}
