package com.huawei.allianceapp.ha.eventreport;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;

/**
 * Shared reporting logic for one analytics tag. Subclasses supply the tag and the report type, and
 * the report type is passed to every instance call below.
 */
public abstract class BaseEventReport {

    /**
     * 实例类
     */
    public HiAnalyticsInstance instance;

    /**
     * 事件上报回调，记录错误信息
     */
    public static void logEventError(String eventId, int errorCode, String msg) {
        // Used as the instance error callback. It only logs, so a failed report never reaches the
        // caller.
        AlianceAppLog.logError("BaseEventReport", "eventId: " + eventId + ", code: " + errorCode + ", msg: " + msg);
    }

    /**
     * get Hi Analytics tag of this instance
     *
     * @return Hi Analytics tag
     */
    public abstract String getTag();

    /**
     * get report type of this instance
     *
     * @return report type
     */
    public abstract int getReportType();

    /**
     * init instance of this report
     *
     * @param builder Builder
     */
    public void initInstance(HiAnalyticsInstance.Builder builder) {
        // With a builder, a new instance is created for this tag and given the error callback.
        if (builder != null) {
            instance = builder.create(getTag());
            if (instance != null) {
                instance.setCallback(BaseEventReport::logEventError);
            }
        }
        // Without a builder, fall back to an instance already registered under the same tag. An
        // instance from an earlier call is kept, because this branch only runs while instance is
        // null. No callback is set on the fallback here, and instance stays null if nothing is
        // registered.
        if (instance == null) {
            instance = HiAnalyticsManager.getInstanceByTag(getTag());
        }
    }

    /**
     * To check the HAID event report tool is initialized or not.
     *
     * @return true if tool is initialized, else false
     */
    public boolean isInitialized() {
        return HiAnalyticsManager.getInitFlag(getTag());
    }

    /**
     * This method is used to set the event to pause, this is helpful in the scenario if we have
     * to calculate the duration of any event.
     *
     * @param eventId String unique identification for each type of event.
     * @param map     HashMap Map which has one or more name- value pairs.
     */
    public void pauseEvent(String eventId, LinkedHashMap<String, String> map) {
        // This call and every one below it do nothing until initInstance has produced an instance.
        if (instance != null) {
            instance.onPause(eventId, map);
        }
    }

    /**
     * This method is used to set the event to resume, this is helpful in the scenario if we have
     * to calculate the duration of any event.
     *
     * @param eventId String unique identification for each type of event.
     * @param map     HashMap Map which has one or more name- value pairs.
     */
    public void resumeEvent(String eventId, LinkedHashMap<String, String> map) {
        if (instance != null) {
            instance.onResume(eventId, map);
        }
    }

    /**
     * <p>This method is used to handle events triggered from the foreground.
     *
     * @param eventId String unique identification for each type of event.
     * @param map     HashMap Map which has one or more name- value pairs.
     */
    public void sendStreamEvent(String eventId, LinkedHashMap<String, String> map) {
        if (instance != null) {
            instance.onStreamEvent(getReportType(), eventId, map);
        }
    }

    /**
     * This method is used to refresh the config tool with a lastest config instance. The tool
     * will use the fresh instance directly and ignore the previous settings.
     *
     * @param config ConfigInstance The config instance carrying application custom information.
     */
    public void refreshConfig(HiAnalyticsConfig config) {
        if (instance != null) {
            instance.refresh(getReportType(), config);
        }
    }

    /**
     * manually report the event in the EventDB
     */
    public void reportNow() {
        if (instance != null) {
            instance.onReport(getReportType());
        }
    }

    /**
     * set UPID for the uses header credentials
     *
     * @param userId String
     */
    public void updateUpid(String userId) {
        if (instance != null) {
            instance.setUpid(getReportType(), userId);
        }
    }
}
