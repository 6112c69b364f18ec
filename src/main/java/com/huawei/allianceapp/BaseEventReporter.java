/*
 * Wraps one HiAnalytics instance per subclass; the subclass supplies the instance tag and the
 * numeric event id used when streaming, reporting, refreshing config and setting the device id.
 * initInstance must run first. It creates the instance from a builder, or looks one up by tag.
 * Until the field is set, every other instance method silently does nothing.
 */
package com.huawei.allianceapp;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;

public abstract class BaseEventReporter {
    /**
     * Null until initInstance finds or creates an instance; each reporting method checks it before
     * use.
     */
    private HiAnalyticsInstance analyticsInstance;

    public abstract int getEventId();

    public abstract String getInstanceTag();

    /**
     * Registered as the per-event result callback; it only logs the id, code and message.
     */
    public static void logEventResult(String eventId, int resultCode, String resultMsg) {
        Logger.logInfo("BaseEventReport",
                "eventId: " + eventId + ", code: " + resultCode + ", msg: " + resultMsg);
    }

    /**
     * 初始化实例
     *
     * @param instanceBuilder 入参信息
     */
    public void initInstance(HiAnalyticsInstance.Builder instanceBuilder) {
        if (instanceBuilder != null) {
            // 以实例标识创建HiAnalytics独立实例
            analyticsInstance = instanceBuilder.create(getInstanceTag());
            // 设置单个事件接收结果的回调
            if (analyticsInstance != null) {
                analyticsInstance.setCallback(BaseEventReporter::logEventResult);
            }
        }
        // Reached when no builder was given or create returned null; an instance found by tag here
        // gets no result callback set.
        if (analyticsInstance == null) {
            analyticsInstance = HiAnalyticsManager.getInstanceByTag(
                    getInstanceTag());
        }
    }

    /**
     * 当前instance是否已经初始化
     *
     * @return boolean
     */
    public boolean isInitialized() {
        // Reads the manager's flag for this tag, so the result does not depend on whether
        // analyticsInstance is set on this object.
        return HiAnalyticsManager.getInitFlag(getInstanceTag());
    }

    /**
     * 暂停一个事件的时间统计
     *
     * @param key    事件名
     * @param hashed hashMap
     */
    public void onPauseEvent(String key, LinkedHashMap<String, String> hashed) {
        // Pause and resume pass only the key and map, without getEventId, unlike the stream,
        // report, refresh and id calls below.
        if (analyticsInstance != null) {
            analyticsInstance.onPause(key, hashed);
        }
    }

    /**
     * 启动一个事件的时间统计
     *
     * @param key    事件名
     * @param hashed hashMap
     */
    public void onResumeEvent(String key, LinkedHashMap<String, String> hashed) {
        if (analyticsInstance != null) {
            analyticsInstance.onResume(key, hashed);
        }
    }

    /**
     * 事件上报
     *
     * @param key    eventId
     * @param hashed 事件内容，其中k为事件属性，v为事件值
     */
    public void onStreamEvent(String key, LinkedHashMap<String, String> hashed) {
        if (analyticsInstance != null) {
            analyticsInstance.onStreamEvent(getEventId(), key, hashed);
        }
    }

    /**
     * 手动立即上报
     */
    public void reportNow() {
        if (analyticsInstance != null) {
            analyticsInstance.onReport(getEventId());
        }
    }

    /**
     * 更新传输策略
     *
     * @param config 配置
     */
    public void refreshConfig(HiAnalyticsConfig config) {
        if (analyticsInstance != null) {
            analyticsInstance.refresh(getEventId(), config);
        }
    }

    /**
     * 设置匿名设备标识
     *
     * @param uniqueId 设备唯一标识符
     */
    public void setUniqueId(String uniqueId) {
        if (analyticsInstance != null) {
            analyticsInstance.setUpid(getEventId(), uniqueId);
        }
    }
}
