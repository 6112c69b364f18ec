package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.ActionType;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.ha.pojo.ActionEventData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>简要说明<p>
 * 1.事件上报工具类
 *
 */
public class EventReporter {
    /**
     * Every report goes through the ReportHelper singleton with this context and the FORUM tag
     * type.
     */
    public final Context context;

    /**
     * constructor
     */
    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * create report event
     *
     * @return event
     */
    public ActionEventData createEvent(String key, String value) {
        // A null or empty key adds no extra. The no-argument reporters rely on this to send an
        // event without extras.
        ActionEventData logEventData = new ActionEventData();
        logEventData.setActionType(ActionType.VISIT_EVENT.getTypeValue());
        logEventData.setTagType(TagType.FORUM.getTypeValue());
        logEventData.setLauncherType(1);
        if (!TextUtils.isEmpty(key)) {
            logEventData.getExtras().put(key, value);
        }
        return logEventData;
    }

    /**
     * report view visit event
     *
     * @param pageName pageName
     */
    public void reportVisit(String pageName) {
        ActionEventData event = createEvent("","");
        reportVisitEvent(pageName, event);
    }

    /**
     * report view visit event
     *
     * @param pageName pageName
     * @param event event
     */
    public void reportVisitEvent(String pageName, ActionEventData event) {
        // A null event is still passed on to the report call; only setting the type and tag is
        // skipped.
        if (null != event) {
            event.setActionType(ActionType.VISIT_EVENT.getTypeValue());
            event.setTagType(TagType.FORUM.getTypeValue());
        }
        // The reportVisit methods go to onPauseReport, while the reportPageVisit methods go to
        // onResumeReport.
        ReportHelper.getInstance().onPauseReport(context, pageName, event);
    }

    /**
     * reportVisitEvent
     *
     * @param activityName activityName
     * @param key key
     * @param value value
     */
    public void reportVisitEventWithValue(String activityName, String key, String value) {
        // Unlike reportVisitEvent, the type and tag here come only from createEvent.
        ActionEventData event = createEvent(key, value);
        ReportHelper.getInstance().onPauseReport(context, activityName, event);
    }

    /**
     * 展示报告访问事件
     *
     * @param activityName activityName
     */
    public void reportPageVisit(String activityName) {
        ActionEventData event = createEvent("","");
        reportPageVisitEvent(activityName, event);
    }

    /**
     * reportPageVisitEvent
     *
     * @param activityName activityName
     * @param event event
     */
    public void reportPageVisitEvent(String activityName, ActionEventData event) {
        if (null != event) {
            event.setActionType(ActionType.VISIT_EVENT.getTypeValue());
            event.setTagType(TagType.FORUM.getTypeValue());
        }
        ReportHelper.getInstance().onResumeReport(context, activityName, event);
    }

    /**
     * reportPageVisitEventWithValue
     *
     * @param activityName activityName
     * @param key key
     * @param value value
     */
    public void reportPageVisitEventWithValue(String activityName, String key, String value) {
        ActionEventData event = createEvent(key, value);
        ReportHelper.getInstance().onResumeReport(context, activityName, event);
    }

    /**
     * report tag event
     *
     * @param tagName tag name
     */
    public void reportTagEvent(String tagName) {
        // A fresh empty map, so the report carries no extra fields.
        ReportHelper.getInstance().reportEvent(tagName, TagType.FORUM, new LinkedHashMap<>());
    }

    /**
     * 报报告事件
     *
     * @param tagName tag name
     * @param eventMap event map
     */
    public void reportTagEventMap(String tagName, Map<String, String> eventMap) {
        ReportHelper.getInstance().reportEvent(tagName, TagType.FORUM, eventMap);
    }

    /**
     * 信号事件缓存
     *
     * @param fragmentName fragmentName
     */
    public void reportEventCached(String fragmentName) {
        ReportHelper.getInstance().onPauseFragment(context, fragmentName, createEvent("",""));
    }

    /**
     * 信号事件缓存方法
     *
     * @param fragmentName fragmentName
     * @param eventMap eventMap
     */
    public void reportEventCachedMap(String fragmentName, Map<String, String> eventMap) {
        ActionEventData event = createEvent("","");
        // This replaces the extras map that createEvent made instead of merging into it.
        event.setExtras(eventMap);
        ReportHelper.getInstance().onPauseFragment(context, fragmentName, event);
    }

    /**
     * 分段外的报告
     *
     * @param fragmentName fragmentName
     */
    public void reportEventExtra(String fragmentName) {
        // Fragment reports follow the same split: the Cached methods use onPauseFragment and the
        // Extra methods use onResumeFragment.
        ReportHelper.getInstance().onResumeFragment(context, fragmentName, createEvent("",""));
    }

    /**
     * 报告事件数据map
     *
     * @param fragmentName fragmentName
     * @param eventMap eventMap
     */
    public void reportEventExtraMap(String fragmentName, Map<String, String> eventMap) {
        ActionEventData event = createEvent("","");
        event.setExtras(eventMap);
        ReportHelper.getInstance().onResumeFragment(context, fragmentName, event);
    }
}
