/*
 * Collects app analytics and sends them through two reporters: OperEventReport for click, pause
 * and resume events, and MaintEventReport for the login stream. Callers use the singleton:
 * setContext supplies the application context, and updateCollectUrl sets the collect URL and
 * pushes rebuilt configs to both reporters. Each send initializes its reporter lazily on first
 * use. Event paths fill content id, language and action type into AnalyticsParams, then pass
 * checkReportable, which applies region, consent and a 500 ms duplicate filter. Apart from
 * reportShare and onSwitchState, which fill the data on the caller's thread, this work runs on
 * ThreadPools2 tasks. The uid, collect URL and last-event fields are written inside synchronized
 * methods.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.allianceapp.ha.eventreport.MaintEventReport;
import com.huawei.allianceapp.ha.eventreport.OperEventReport;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据上报相关的类，操作包括初始化，新用户信息记录，刷新事件等
 */
public final class ReportHelper {
    private static final String REPORT_VALUE = "value";
    private static final String REPORT_IS_ENABLE = "isEnable";
    /**
     * Window in milliseconds for shouldReport: an event with the same name and type within 500 ms
     * of the last accepted one is dropped.
     */
    private static final int THRESHOLD = 500;
    /**
     * These are the dedup type codes for shouldReport. Secondary events use 0, while primary
     * clicks, resume and pause have their own codes, so a pause right after a resume of the same
     * page is not filtered.
     */
    private static final int SECONDARY_EVENT = 0;
    private static final int EVENT_RESUME_ACTIVITY = 1;
    private static final int EVENT_PAUSE_ACTIVITY = 2;
    private static final int PRIMARY_CLICK_EVENT = 3;
    /**
     * State of the last accepted event. It changes only when an event passes, so repeats are timed
     * from the last accepted one: same events at 0, 300 and 600 ms give pass, drop (300 < 500) and
     * pass (600 >= 500).
     */
    public long lastReportTime = 0;
    public String lastEventName;
    public int lastEventType;

    /**
     * Null until setContext runs, and checkReportable refuses every event sent through
     * sendEventReport or sendToSecondary while it is null.
     */
    @SuppressLint("StaticFieldLeak")
    public Context appContext;
    /**
     * Last URL applied to both reporters; updateCollectUrl compares against it to skip reapplying
     * an unchanged config.
     */
    public String collectUrl;
    /**
     * Passed to both reporters through updateUpid before each send; empty unless the stored siteID
     * preference is "1".
     */
    public String uid;

    /**
     * default construction
     */
    public ReportHelper() {
    }

    /**
     * Holder of singleton
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, which is the first getInstance call.
         */
        public final static ReportHelper INSTANCE = new ReportHelper();

        public static ReportHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * get instance
     */
    public static ReportHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * init the HA SDK
     *
     * @param context : application context
     * @param url     : report url
     */
    public void updateCollectUrl(Context context, String url) {
        AppLog.logInfo("ReportHelper", "onUpdateUrl");
        if (context == null) {
            AppLog.logInfo("ReportHelper", "onUpdateUrl context is null");
            return;
        }

        // The uid is refreshed even when the URL turns out empty or unchanged below.
        refreshUid(context);

        // avoid repetition apply config
        if (TextUtils.isEmpty(url)) {
            AppLog.logInfo("ReportHelper", "onUpdateUrl ha and log url is empty");
            return;
        }
        // Reapplies only if the URL changed or either reporter is uninitialized; the same URL with
        // MaintEventReport not yet initialized still rebuilds both configs.
        if (url.equals(collectUrl) && OperEventReport.getInstance().isInitialized()
            && MaintEventReport.getInstance().isInitialized()) {
            AppLog.logInfo("ReportHelper", "onUpdateUrl not update");
            return;
        }

        collectUrl = url;
        applyConfigs();
    }

    /**
     * Pushes freshly built configs to both reporters; both builders read collectUrl, so it must be
     * set before this runs.
     */
    public final synchronized void applyConfigs() {
        OperEventReport.getInstance().refreshConfig(buildPrimaryConfig());
        MaintEventReport.getInstance().refreshConfig(buildSecondaryConfig());
    }

    public final synchronized void refreshUid(Context context) {
        // uid takes the stored "uid" preference only when the "siteID" preference equals "1"
        // ignoring case; otherwise, and with a null context, it is empty.
        if (context != null) {
            uid = "1".equalsIgnoreCase(PreferenceUtils.getString(context.getApplicationContext(),
                "siteID")) ?
                PreferenceUtils.getString(context.getApplicationContext(), "uid") : "";
        } else {
            uid = "";
        }
    }

    /**
     * 点击事件
     * @param name 事件标识
     * @param type 事件位置
     */
    public void onEvent(String name, AppPageType type) {
        // Passes an empty extras map, so plain clicks take the same postEvent path as clicks with
        // parameters.
        onEventWithMap(name, type, new LinkedHashMap<String, String>());
    }

    /**
     * 点击事件
     * @param name 事件标识
     * @param pageType 事件位置
     * @param properties 事件参数
     */
    public void postEvent(final String name, final AppPageType pageType, final AnalyticsParams properties) {
        // Checks and filling run on the pool thread and the caller returns at once; a null page
        // type or empty name is dropped with only a debug log.
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                if (null == pageType || TextUtils.isEmpty(name)) {
                    AppLog.logDebug("ReportHelper", "onEventData input is null");
                    return;
                }

                AnalyticsParams data = properties;
                if (null == data) {
                    data = new AnalyticsParams();
                }

                data.setTagType(pageType.getTypeValue());

                fillEventData(name, data);
                data.setActionType(EventType.CLICK_EVENT.getTypeValue());
                // sendEventReport queues a second pool task, so a click passes through the pool
                // twice before the reporter receives it.
                sendEventReport(name, data);
            }
        });
    }
    
    /**
     * 点击事件
     * @param name 事件标识
     * @param pageType 事件位置
     * @param map 事件参数
     */
    public void onEventWithMap(String name, AppPageType pageType, Map<String, String> map) {
        AnalyticsParams properties = new AnalyticsParams();
        if (null != map) {
            // A null map leaves the extras unset rather than empty.
            properties.setExtras(map);
        }

        postEvent(name, pageType, properties);
    }

    /**
     * 设置上下文
     * @param context context
     */
    public synchronized void setContext(Context context) {
        // Stores only the application context; a null argument keeps whatever context was set
        // before.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    // filters out the same event repeated within the threshold
    public final synchronized boolean shouldReport(String name, int type) {
        // An event passes if at least 500 ms have passed since the last accepted one, or if its
        // name or type differs. A resume (type 1) and a pause (type 2) of the same page 100 ms
        // apart both pass, while of two type-3 clicks named X 100 ms apart only the first does.
        long curTime = System.currentTimeMillis();
        boolean isValid = ((curTime - lastReportTime) >= THRESHOLD) ||
            !name.equals(lastEventName) || type != lastEventType;
        if (isValid) {
            lastReportTime = curTime;
            lastEventName = name;
            lastEventType = type;
        }
        return isValid;
    }


    /**
     * Gates in order: a null context refuses, and in the China region reportSwitch.click passes
     * without the consent and duplicate checks. Welcome consent is required everywhere, EULA
     * consent and the analytics switch only in China, and the duplicate filter decides last.
     */
    public final boolean checkReportable(String name, Context context, int type) {
        if (context == null) {
            AppLog.logInfo("ReportHelper", "context is null");
            return false;
        }

        boolean isChinaUsr = RegionManager.getInstance().isChinaRegion();

        if (isChinaUsr && "reportSwitch.click".equals(name)) {
            AppLog.logInfo("ReportHelper", "HiAnalytics switch state report ");
            return true;
        }

        boolean isAgreeEula = PreferenceUtils.hasAgreedEula(context.getApplicationContext());
        boolean isAgreeWelcome = PreferenceUtils.hasAgreedWelcome(context.getApplicationContext());

        if (!isAgreeWelcome || (!isAgreeEula && isChinaUsr)) {
            AppLog.logInfo("ReportHelper", "no agreeWelcome ");
            return false;
        }

        if (isChinaUsr && !PreferenceUtils.isAnalyticsEnabled(context)) {
            return false;
        }

        // The duplicate filter runs last, so an event refused by an earlier gate never changes the
        // last-event fields.
        if (shouldReport(name, type)) {
            return true;
        }

        return false;
    }

    /**
     * Changes and returns the same object, so a null properties comes back null; the language is
     * read from appContext at the time of the call.
     */
    public final AnalyticsParams fillEventData(String name, AnalyticsParams properties) {
        AnalyticsParams data = properties;
        if (null != data) {
            data.setContentId(name);
            data.setLanguage(AppLanguageManager.getLanguage(appContext));
        }
        return data;
    }

    /**
     * 事件上报
     * @param retCode 事件参数
     */
    public void reportLogin(final String retCode) {
        AppLog.logInfo("ReportHelper", "event login report");
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                // The login event reaches both reporters: the secondary stream first with type 0,
                // then the primary click path with type 3. With the same name but different types,
                // the duplicate filter does not drop the second send.
                String retCodeTmp = retCode;
                if (retCodeTmp == null) {
                    AppLog.logDebug("ReportHelper", "event http result code is null");
                    retCodeTmp = "";
                }
                // One map serves both sends: it goes to the secondary stream and also becomes the
                // extras of the primary event, carrying the same millisecond time.
                LinkedHashMap<String, String> map = new LinkedHashMap<>(2);
                map.put("retCode", retCodeTmp);
                map.put("time", String.valueOf(System.currentTimeMillis()));
                sendToSecondary("login.loginFinish", map);

                AnalyticsParams properties = new AnalyticsParams();
                properties.setExtras(map);

                fillEventData("login.loginFinish", properties);

                properties.setActionType(EventType.CLICK_EVENT.getTypeValue());
                sendEventReport("login.loginFinish", properties);
            }
        });
    }

    /**
     * 分享事件上报
     * @param context context
     * @param sharedType 分享类型
     * @param sharedUrl 分享链接地址
     */
    public void reportShare(Context context, int sharedType, String sharedUrl) {
        AppLog.logInfo("ReportHelper", "event report share value : " + sharedType);
        if (context == null) {
            AppLog.logDebug("ReportHelper", "event report share context is null");
            return;
        }
        AbstractMap<String, String> oper = new LinkedHashMap<>(1);
        oper.put("shareType", String.valueOf(sharedType));

        // shareUrl is added only when non-empty; the data is filled on the caller's thread and
        // only the send goes to the pool.
        if (!TextUtils.isEmpty(sharedUrl)) {
            oper.put("shareUrl", sharedUrl);
        }

        AnalyticsParams properties = new AnalyticsParams();
        properties.setExtras(oper);

        fillEventData("h5.myShare.click", properties);

        properties.setActionType(EventType.CLICK_EVENT.getTypeValue());
        sendEventReport("h5.myShare.click", properties);
    }

    /**
     * Builds the same settings as buildPrimaryConfig from the current collectUrl; UUID collection
     * is enabled only outside the China region.
     */
    public final HiAnalyticsConfig buildSecondaryConfig() {
        boolean isEnableUuid = !RegionManager.getInstance().isChinaRegion();

        return new HiAnalyticsConfig.Builder()
            .setChannel("909001")
            .setCollectURL(collectUrl)
            .setEnableUUID(isEnableUuid)
            .build();
    }

    public final HiAnalyticsConfig buildPrimaryConfig() {
        boolean isEnableUuid = !RegionManager.getInstance().isChinaRegion();

        return new HiAnalyticsConfig.Builder()
            .setChannel("909001")
            .setCollectURL(collectUrl)
            .setEnableUUID(isEnableUuid)
            .build();
    }

    /**
     * 开关状态事件上报
     * @param isEnabled 开关状态
     */
    public void onSwitchState(boolean isEnabled) {
        // reportSwitch.click is the event checkReportable lets through in China without consent or
        // the analytics switch, so switching analytics off is still reported there.
        AppLog.logInfo("ReportHelper", "HiAnalytics switch state event  report");
        AbstractMap<String, String> oper = new LinkedHashMap<>();
        oper.put(REPORT_IS_ENABLE, String.valueOf(isEnabled));

        AnalyticsParams properties = new AnalyticsParams();
        properties.setExtras(oper);

        fillEventData("reportSwitch.click", properties);

        properties.setActionType(EventType.CLICK_EVENT.getTypeValue());
        sendEventReport("reportSwitch.click", properties);
    }

    /**
     * Refreshes uid first and builds from the current collectUrl; sendToSecondary calls this when
     * the reporter is not yet initialized.
     */
    public final synchronized void initSecondaryClient() {
        refreshUid(appContext);

        HiAnalyticsInstance.Builder builder = MaintEventReport.getInstance().createBuilder(
            this.appContext, buildSecondaryConfig());

        MaintEventReport.getInstance().initInstance(builder);
    }

    /**
     * Same lazy setup for OperEventReport, used by the click, pause and resume paths when that
     * reporter is not yet initialized.
     */
    public final synchronized void initPrimaryClient() {
        refreshUid(appContext);

        HiAnalyticsInstance.Builder builder = OperEventReport.getInstance().createBuilder(
            this.appContext, buildPrimaryConfig());

        OperEventReport.getInstance().initInstance(builder);
    }

    public final void sendToSecondary(String name, LinkedHashMap<String, String> oper) {
        // This runs on the caller's thread and uses its own dedup type, separate from primary
        // click events.
        if (!checkReportable(name, appContext, SECONDARY_EVENT)) {
            return;
        }

        // Setup happens after the gate, so an event refused by checkReportable never initializes
        // the reporter.
        if (!MaintEventReport.getInstance().isInitialized()) {
            initSecondaryClient();
        }

        // uid is pushed before every send, so a changed uid reaches the reporter with the next
        // event.
        MaintEventReport.getInstance().updateUpid(uid);
        MaintEventReport.getInstance().sendStreamEvent(name, oper);
    }

    public final void sendEventReport(final String name, final AnalyticsParams properties) {
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                // Gate, lazy setup and send all run on the pool thread; properties must be
                // non-null because toMap is called on it.
                if (!checkReportable(name, appContext, PRIMARY_CLICK_EVENT)) {
                    return;
                }

                if (!OperEventReport.getInstance().isInitialized()) {
                    initPrimaryClient();
                }

                OperEventReport.getInstance().updateUpid(uid);
                LinkedHashMap data = properties.toMap();
                OperEventReport.getInstance().sendStreamEvent(name, data);

                AppLog.logInfo("ReportHelper", "onEventReportOper： " + name);
                AppLog.logVerbose("ReportHelper", "onEventReportOper reportData： " +
                    JsonUtil.toJson(data));
            }
        });
    }

    /**
     * 暂停上报
     * @param context context
     * @param name 事件标识
     * @param properties 事件参数
     */
    public void onPauseReport(final Context context, final String name,
                                 final AnalyticsParams properties) {
        if (context == null) {
            return;
        }
        // Only the application context is captured by the queued task.
        final Context appCtx = context.getApplicationContext();
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                if (!checkReportable(name, appCtx, EVENT_PAUSE_ACTIVITY)) {
                    return;
                }
                AnalyticsParams data = properties;
                if (null == data) {
                    data = new AnalyticsParams();
                }

                fillEventData(name, data);

                // Visit action type instead of click; unlike postEvent, no tag type is set here,
                // so only one the caller put in properties is sent.
                data.setActionType(EventType.VISIT_EVENT.getTypeValue());

                if (!OperEventReport.getInstance().isInitialized()) {
                    initPrimaryClient();
                }

                OperEventReport.getInstance().updateUpid(uid);
                LinkedHashMap map = data.toMap();

                // pauseEvent is followed at once by reportNow; the resume path does the same with
                // resumeEvent, while clicks only call sendStreamEvent.
                OperEventReport.getInstance().pauseEvent(name, map);
                OperEventReport.getInstance().reportNow();

                AppLog.logInfo("ReportHelper", "onPauseReportOper： " + name);
                AppLog.logVerbose("ReportHelper", "onPause reportData： " +
                    JsonUtil.toJson(map));
            }
        });
    }

    /**
     * 暂停上报
     * @param context context
     * @param name 事件标识
     * @param properties 事件参数
     */
    public void onPauseFragment(final Context context, final String name,
                                   final AnalyticsParams properties) {
        // Adds only logging around onPauseReport, which repeats the null check.
        AppLog.logInfo("ReportHelper", "onPause Fragment");
        if (context == null) {
            AppLog.logInfo("ReportHelper", "onPauseFragment context is null");
            return;
        }

        onPauseReport(context, name, properties);
    }

    /**
     * 恢复上报
     * @param context context
     * @param name 事件标识
     * @param properties 事件参数
     */
    public void onResumeReport(final Context context, final String name,
                                  final AnalyticsParams properties) {
        if (context == null) {
            return;
        }
        final Context appCtx = context.getApplicationContext();
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                if (!checkReportable(name, appCtx, EVENT_RESUME_ACTIVITY)) {
                    return;
                }
                // A null properties is replaced by an empty AnalyticsParams, so a resume report
                // always carries at least content id, language and action type.
                AnalyticsParams data = properties;
                if (null == data) {
                    data = new AnalyticsParams();
                }

                fillEventData(name, data);
                data.setActionType(EventType.VISIT_EVENT.getTypeValue());

                if (!OperEventReport.getInstance().isInitialized()) {
                    initPrimaryClient();
                }

                OperEventReport.getInstance().updateUpid(uid);

                LinkedHashMap map = data.toMap();
                OperEventReport.getInstance().resumeEvent(name, map);
                OperEventReport.getInstance().reportNow();

                AppLog.logInfo("ReportHelper", "onResumeReportOper： " + name);
                AppLog.logVerbose("ReportHelper", "onResume reportData： " +
                    JsonUtil.toJson(map));
            }
        });
    }

    /**
     * 恢复上报
     * @param context context
     * @param name 事件标识
     * @param properties 事件参数
     */
    public void onResumeFragment(final Context context, final String name,
                                    final AnalyticsParams properties) {
        AppLog.logInfo("ReportHelper", "onResume Fragment");
        if (context == null) {
            AppLog.logInfo("ReportHelper", "onResumeFragment context is null");
            return;
        }

        onResumeReport(context, name, properties);
    }

    /**
     * 跳转上报
     * @param contentId 内容编号
     */
    public void onSwitchFromEvent(String contentId) {
        // A page switch is reported as two click events, page.switchFrom and page.switchTo, each
        // with the content id under "value"; their names differ, so sending both back to back
        // passes the duplicate filter.
        String eventFrom = "page.switchFrom";
        AppLog.logInfo("ReportHelper", "onSwitchFromEventReport： " + contentId);

        AbstractMap<String, String> oper = new LinkedHashMap<>();
        oper.put(REPORT_VALUE, contentId);

        AnalyticsParams properties = new AnalyticsParams();

        properties.setExtras(oper);

        fillEventData(eventFrom, properties);

        properties.setActionType(EventType.CLICK_EVENT.getTypeValue());
        sendEventReport(eventFrom, properties);
    }

    /**
     * 跳转上报
     * @param contentId 内容编号
     */
    public void onSwitchToEvent(String contentId) {
        // Mirror of onSwitchFromEvent under the page.switchTo name.
        String eventTo = "page.switchTo";
        AppLog.logInfo("ReportHelper", "onSwitchToEventReport： " + contentId);

        AbstractMap<String, String> oper = new LinkedHashMap<>();
        oper.put(REPORT_VALUE, contentId);

        AnalyticsParams properties = new AnalyticsParams();

        properties.setExtras(oper);

        fillEventData(eventTo, properties);

        properties.setActionType(EventType.CLICK_EVENT.getTypeValue());
        sendEventReport(eventTo, properties);
    }
}
