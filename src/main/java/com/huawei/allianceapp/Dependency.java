package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.ha.pojo.ActionEventData;

import java.util.Map;

/**
 * The forums' analytics reporter, built per screen with the app context by the forum component:
 * click events and page visits go to the app's HiAnalytics channel (ha.ReportHelper) under the
 * forum tag, with the consent and debounce checks that ReportHelper applies.
 */
public class Dependency {
    private final Context context;

    public Dependency(Context context) {
        this.context = context;
    }

    public void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void onEvent(String eventId, Map<String, String> params) {
        ReportHelper.getInstance().reportEvent(eventId, TagType.FORUM, params);
    }

    public void trackEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public void reportEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public void onPageStart(String pageName) {
        trackEventStart(pageName, null);
    }

    public void onPageStart(String pageName, AnalyticsParams params) {
        trackEventStart(pageName, params == null ? null : params.getExtras());
    }

    public void onPageEnd(String pageName) {
        trackEventEnd(pageName, null);
    }

    public void onPageEnd(String pageName, AnalyticsParams params) {
        trackEventEnd(pageName, params == null ? null : params.getExtras());
    }

    /**
     * A page or tab becomes visible.
     */
    public void trackEventStart(String pageName, Map<String, String> params) {
        ReportHelper.getInstance().onResumeReport(context, pageName, toEventData(params));
    }

    /**
     * A page or tab is left.
     */
    public void trackEventEnd(String pageName, Map<String, String> params) {
        ReportHelper.getInstance().onPauseReport(context, pageName, toEventData(params));
    }

    private static ActionEventData toEventData(Map<String, String> params) {
        ActionEventData data = new ActionEventData();
        if (params != null) {
            data.setExtras(params);
        }
        return data;
    }
}
