/*
 * Collects analytics events and forwards them through one shared singleton to two
 * HiAnalytics-backed reporters, one for operation events and one for maintenance events. Entry
 * points wrap the event data, add the content ID and language, set the action type and hand off to
 * reportOperEvent. On a background task it checks consent and a 500 ms duplicate filter,
 * initialises the reporter lazily, stamps the user ID and sends. Page lifecycle calls follow the
 * same path but record a pause or resume and flush at once. initAppContext must run first, because
 * the consent check rejects a null context.
 */
package com.huawei.allianceapp.ha;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.ha.constant.ActionType;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.ha.eventreport.MaintEventReport;
import com.huawei.allianceapp.ha.eventreport.OperEventReport;
import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportHelper {

    /**
     * Set by initAppContext. It is read for the language, for reporter setup and for the consent
     * check in reportOperEvent and reportMaintEvent, so those events are dropped while it is null.
     */
    public Context appContext;

    /**
     * The collection URL last accepted by onUpdateUrl. Both config builders read it, so a reporter
     * initialised before the first update gets whatever value is held then, possibly null.
     */
    public String collectUrl;

    /**
     * Sent as upid with each event; refreshed from shared preferences by loadUserId and again at
     * each reporter initialisation.
     */
    public String userId;

    /**
     * Time, name and type of the last accepted event; in this class they are read and written only
     * inside isReportAllowedNow, under the instance lock.
     */
    public long lastReportTime = 0;

    public String lastEventName;

    public int lastEventType;

    /**
     * The holder class is initialised on its first access, so the single ReportHelper is created
     * lazily, and JVM class initialisation ensures it is created only once.
     */
    public static class ReportHolder {
        public static final ReportHelper instance = new ReportHelper();

        public static ReportHelper getInstance() {
            return instance;
        }
    }

    public static ReportHelper getInstance() {
        return ReportHolder.getInstance();
    }

    private ReportHelper() {
    }

    /**
     * A null context ends the call before anything changes. Otherwise the user ID is reloaded even
     * when the URL then turns out empty and is ignored.
     */
    public void onUpdateUrl(Context context, String url) {
        AlianceAppLog.logError("ReportHelper", "onUpdateUrl");
        if (context == null) {
            AlianceAppLog.logError("ReportHelper", "onUpdateUrl context is null");
            return;
        }
        loadUserId(context);
        if (TextUtils.isEmpty(url)) {
            AlianceAppLog.logError("ReportHelper", "onUpdateUrl ha and log url is empty");
            return;
        }

        // 若实例处于未初始化状态，应该初始化实例
        // 若已初始化，url同前，不需要更新
        // 若已初始化，url不同前，应该更新
        if (url.equals(collectUrl) && OperEventReport.getInstance().isInitialized()
                && MaintEventReport.getInstance().isInitialized()) {
            AlianceAppLog.logError("ReportHelper", "onUpdateUrl not update");
            return;
        }
        // Reached for a new URL, or when either reporter is not yet initialised. The URL is stored
        // before refreshInstances because both config builders read this field.
        collectUrl = url;

        // 使用新的url刷新实例配置
        refreshInstances();
    }

    /**
     * 使用新的配置更新实例
     */
    public final synchronized void refreshInstances() {
        // Oper is refreshed before maint. Both configs are rebuilt from the current collectUrl
        // under the instance lock, which also guards the init methods.
        OperEventReport.getInstance().refreshConfig(buildOperConfig());
        MaintEventReport.getInstance().refreshConfig(buildMaintConfig());
    }

    public final synchronized void loadUserId(Context context) {
        if (context != null) {
            // A null context leaves the previous user ID in place.
            userId = GetSetFromSP.getCodeServerCookies(context.getApplicationContext(), "uid");
        }
    }

    /**
     * Passes an empty, non-null map, so reportEvent always sets extras for this path.
     */
    public void onEventData(String event, TagType type) {
        reportEvent(event, type, new LinkedHashMap<String, String>());
    }

    /**
     * 异步上报事件数据
     *
     * @param event 事件名称
     * @param type 标签
     * @param actionData 事件数据
     */
    public void reportEventAsync(String event, TagType type, ActionEventData actionData) {
        // Validation and filling run on a background task, which then queues a second task through
        // reportOperEvent. The event therefore reaches the reporter two hand-offs after this call
        // returns.
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // A null tag type or an empty name drops the event before any data is touched.
                if (type == null || TextUtils.isEmpty(event)) {
                    AlianceAppLog.logDebug("ReportHelper", "onEventData input is null");
                    return;
                }
                ActionEventData tmpData = actionData;
                if (tmpData == null) {
                    tmpData = new ActionEventData();
                }

                // The tag type is set before fillCommonData and the click action type after it; an
                // ActionEventData passed in by the caller is modified in place.
                tmpData.setTagType(type.getTypeValue());
                fillCommonData(event, tmpData);
                tmpData.setActionType(ActionType.CLICK_EVENT.getTypeValue());

                // 保存该事件
                reportOperEvent(event, tmpData);
            }
        });
    }

    /**
     * 上报事件数据
     *
     * @param event 事件名称
     * @param type 标签
     * @param eventData 事件额外数据
     */
    public void reportEvent(String event, TagType type, Map<String, String> eventData) {
        // A null map leaves the new ActionEventData without extras instead of failing.
        ActionEventData actionData = new ActionEventData();

        if (eventData != null) {
            actionData.setExtras(eventData);
        }
        reportEventAsync(event, type, actionData);
    }

    public synchronized void initAppContext(Context context) {
        if (context != null) {
            // Keeps the application context rather than the given one, so an Activity is not
            // retained; null keeps the previous value.
            appContext = context.getApplicationContext();
        }
    }

    // 500ms内相同事件去抖
    public final synchronized boolean isReportAllowedNow(String event, int eventType) {
        // Rejects an event when the same name and type were accepted under 500 ms ago. For
        // example, "a" with type 0 is accepted at 1000 ms and a repeat at 1300 ms is rejected. A
        // rejection does not move lastReportTime, so a third try at 1600 ms is 600 ms after the
        // last accept and passes.
        long now = System.currentTimeMillis();
        if (now - lastReportTime < 500 && event.equals(lastEventName) &&
            eventType == lastEventType) {
            return false;
        }
        // Only accepted events update this state, so any event with a different name or type in
        // between breaks the match.
        lastReportTime = now;
        lastEventName = event;
        lastEventType = eventType;
        return true;
    }

    /**
     * 检查是否允许上报数据
     *
     * @param appContext ApplicationContext
     * @return true 允许上报 false 不允许上报
     */
    public final boolean checkReportAllowed(String event, Context appContext, int eventType) {
        // Checks run in a fixed order: null context, the GDPR switch event, consent, the GDPR
        // cipher check, then the duplicate filter. The filter comes last so an event refused for
        // consent does not take up the debounce slot.
        if (appContext == null) {
            AlianceAppLog.logError("ReportHelper", "context is null");
            return false;
        }

        // "reportSwitch.click" 为开关切换事件，本身总是允许上报
        boolean gdprStatus = CountryConfig.getInstance().isGdprCountry();
        // In a GDPR country the switch event passes without consent or duplicate checks, so
        // turning the switch off can itself be reported.
        if (gdprStatus && ("reportSwitch.click").equals(event)) {
            AlianceAppLog.logError("ReportHelper", "HiAnalytics switch state report ");
            return true;
        } else if (!GetSetFromSP.getTermsAgreeWelcomeState(appContext.getApplicationContext()) ||
            (!(GetSetFromSP.getHianalyticsSwitchState(appContext.getApplicationContext()) ||
                !gdprStatus))) {
            // Reached when the welcome terms are not agreed, or in a GDPR country when the
            // analytics switch is off; outside GDPR countries the switch is not consulted.
            AlianceAppLog.logError("ReportHelper", "no agreeWelcome ");
            return false;
        }

        // GDPR countries additionally need GetSetFromSP.hasRtCipherText to be true before anything
        // is sent.
        if (gdprStatus && !GetSetFromSP.hasRtCipherText(appContext)) {
            return false;
        }

        if (!isReportAllowedNow(event, eventType)) {
            return false;
        }

        return true;
    }

    /**
     * Sets the content ID and the language of the stored appContext, not the caller's context, and
     * returns the same object; null comes back untouched.
     */
    public final ActionEventData fillCommonData(String contentId, ActionEventData eventData) {
        ActionEventData actionEventData = eventData;
        if (actionEventData != null) {
            actionEventData.setContentId(contentId);
            actionEventData.setLanguage(LangUtils.getLanguage(appContext));
        }
        return actionEventData;
    }

    /**
     * 上报登录完成事件
     * @param resultCode 登录结果码
     */
    public void reportLoginFinish(String resultCode) {
        AlianceAppLog.logError("ReportHelper", "event login report");

        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // A null result code is sent as an empty string, so both events still carry
                // retCode.
                String code = resultCode;
                if (code == null) {
                    code = "";
                    AlianceAppLog.logDebug("ReportHelper", "event http result code is null");
                }

                // 1、维测事件
                LinkedHashMap<String, String> maintData = new LinkedHashMap<>(2);
                // The same map later becomes the oper event's extras, so both events carry
                // identical retCode and time values.
                maintData.put("retCode", code);
                maintData.put("time", String.valueOf(System.currentTimeMillis()));
                // This call runs on the current worker thread. The maint and oper reports both use
                // the name login.loginFinish but different event types, so they do not debounce
                // each other.
                reportMaintEvent("login.loginFinish", maintData);

                // 2、运营事件
                ActionEventData operData = new ActionEventData();
                operData.setExtras(maintData);
                fillCommonData("login.loginFinish", operData);
                operData.setActionType(ActionType.CLICK_EVENT.getTypeValue());
                // 保存该事件
                reportOperEvent("login.loginFinish", operData);
            }
        });
    }

    /**
     * 分享埋点
     * 上报分享的类型与分享的链接
     */
    public void reportShareEvent(Context context, int shareType, String url) {
        AlianceAppLog.logError("ReportHelper", "event report share value : " + shareType);

        // The context is only checked for null and is not used after that.
        if (context == null) {
            AlianceAppLog.logDebug("ReportHelper", "event report share context is null");
            return;
        }

        Map<String, String> extras = new LinkedHashMap<>(1);
        extras.put("shareType", String.valueOf(shareType));
        // An empty or null URL is left out; for example, shareType 2 with no URL sends only
        // shareType "2".
        if (!TextUtils.isEmpty(url)) {
            extras.put("shareUrl", url);
        }

        // 运营事件
        ActionEventData operData = new ActionEventData();
        operData.setExtras(extras);
        fillCommonData("h5.myShare.click", operData);
        operData.setActionType(ActionType.CLICK_EVENT.getTypeValue());
        reportOperEvent("h5.myShare.click", operData);
    }

    /**
     * 构建maint配置项
     * @return HiAnalytics配置
     */
    public final HiAnalyticsConfig buildMaintConfig() {
        // UUID collection is turned off in GDPR countries. The GDPR status is read on each call,
        // so a config rebuilt later follows the status at that time.
        boolean enableUuid = !CountryConfig.getInstance().isGdprCountry();
        return new HiAnalyticsConfig.Builder().setChannel("909001")
            .setCollectURL(collectUrl)
            .setEnableUUID(enableUuid)
            .build();
    }

    /**
     * 构建oper配置项
     *
     * @return HiAnalytics配置
     */
    public final HiAnalyticsConfig buildOperConfig() {
        // Produces the same settings as buildMaintConfig; only the reporter that receives it
        // differs.
        boolean enableUuid = !CountryConfig.getInstance().isGdprCountry();
        return new HiAnalyticsConfig.Builder().setChannel("909001")
            .setCollectURL(collectUrl)
            .setEnableUUID(enableUuid)
            .build();
    }

    public void reportSwitchState(boolean isReportEnable) {
        AlianceAppLog.logError("ReportHelper", "HiAnalytics switch state event  report");
        // Uses the reportSwitch.click name, which checkReportAllowed lets through in GDPR
        // countries whatever the consent state.
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("isEnable",
            String.valueOf(isReportEnable));

        // 运营事件
        ActionEventData operData = new ActionEventData();
        operData.setExtras(extras);
        fillCommonData("reportSwitch.click", operData);
        operData.setActionType(ActionType.CLICK_EVENT.getTypeValue());

        // 保存该事件
        reportOperEvent("reportSwitch.click", operData);
    }

    /**
     * 初始化分析器
     */
    public final synchronized void initMaintInstance() {
        // Reloads the user ID first so the reporter starts with the current value; the builder
        // reads appContext, which initAppContext must have set.
        loadUserId(appContext);
        HiAnalyticsInstance.Builder builder = MaintEventReport.getInstance()
            .createBuilder(appContext, buildMaintConfig());
        MaintEventReport.getInstance().initInstance(builder);
    }

    /**
     * 初始化分析器
     */
    public final synchronized void initOperInstance() {
        // Same sequence as initMaintInstance, applied to the operation reporter with the oper
        // config.
        loadUserId(appContext);
        HiAnalyticsInstance.Builder builder = OperEventReport.getInstance()
            .createBuilder(appContext, buildOperConfig());
        OperEventReport.getInstance().initInstance(builder);
    }

    /**
     * 上报维测事件
     *
     * @param event 事件名
     * @param eventData 事件数据
     */
    public final void reportMaintEvent(String event, LinkedHashMap<String, String> eventData) {
        // 检查是否允许上报
        if (!checkReportAllowed(event, appContext, 3)) {
            // Maint events are checked and sent on the caller's thread, unlike oper events, which
            // are queued.
            return;
        }

        // 初始化实例
        if (!MaintEventReport.getInstance().isInitialized()) {
            // Initialised on the first allowed event, using the collectUrl held at that moment.
            initMaintInstance();
        }

        // The user ID is pushed before every send, so a uid changed by loadUserId applies from the
        // next event.
        MaintEventReport.getInstance().updateUpid(userId);
        MaintEventReport.getInstance().sendStreamEvent(event, eventData);
    }

    /**
     * 上报运营事件
     *
     * @param event 事件名
     * @param eventData 事件数据
     */
    public final void reportOperEvent(final String event, final ActionEventData eventData) {
        // Event type 0 is shared by every oper event, and maint events use 3. Pause uses 2 and
        // resume 1, so a page's resume and pause never debounce each other.
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // 检查是否允许上报
                if (!checkReportAllowed(event, appContext, 0)) {
                    // Refused events are discarded, not retried.
                    return;
                }

                // 初始化实例
                if (!OperEventReport.getInstance().isInitialized()) {
                    initOperInstance();
                }

                OperEventReport.getInstance().updateUpid(userId);
                LinkedHashMap<String, String> data = eventData.toMap();
                OperEventReport.getInstance().sendStreamEvent(event, data);
                AlianceAppLog.logError("ReportHelper", "onEventReportOper： " + event);
                AlianceAppLog.logVerbose("ReportHelper",
                    "onEventReportOper reportData： " + JsonUtil.toJson(data));
            }
        });
    }

    /**
     * Activity Pause上报
     *
     * @param activity Activity
     * @param activityName 事件名
     */
    public void onPauseReport(final Context activity, final String activityName,
        final ActionEventData eventData) {
        // A null context ends the call without logging. The application context is captured before
        // the hand-off, so the task holds no reference to the Activity.
        if (activity == null) {
            return;
        }
        final Context appCtx = activity.getApplicationContext();
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // Consent is checked with the caller's context, but the language and reporter
                // setup still read the stored appContext.
                if (!checkReportAllowed(activityName, appCtx, 2)) {
                    return;
                }

                ActionEventData tmpData = eventData;
                if (tmpData == null) {
                    tmpData = new ActionEventData();
                }

                fillCommonData(activityName, tmpData);
                // The visit action type separates page views from the click events sent elsewhere.
                tmpData.setActionType(ActionType.VISIT_EVENT.getTypeValue());

                // 初始化实例
                if (!OperEventReport.getInstance().isInitialized()) {
                    initOperInstance();
                }

                OperEventReport.getInstance().updateUpid(userId);
                LinkedHashMap<String, String> data = tmpData.toMap();
                // The pause is recorded, and reportNow sends it right away.
                OperEventReport.getInstance().pauseEvent(activityName, data);
                OperEventReport.getInstance().reportNow();
                AlianceAppLog.logError("ReportHelper", "onPauseReportOper： " + activityName);
                AlianceAppLog.logVerbose("ReportHelper",
                    "onPause reportData： " + JsonUtil.toJson(data));
            }
        });
    }

    /**
     * Fragment Pause上报
     *
     * @param activity Activity
     * @param activityName 事件名
     */
    public void onPauseFragment(final Context activity, final String activityName,
        final ActionEventData eventData) {
        AlianceAppLog.logError("ReportHelper", "onPause Fragment");
        if (activity == null) {
            AlianceAppLog.logError("ReportHelper", "onPauseFragment context is null");
            return;
        }
        // Fragments share the Activity path and event type 2. A fragment and an Activity pausing
        // under the same name within 500 ms therefore count as duplicates.
        onPauseReport(activity, activityName, eventData);
    }

    /**
     * Activity Resume上报
     *
     * @param activity Activity
     * @param activityName 事件名
     */
    public void onResumeReport(final Context activity, final String activityName,
        final ActionEventData eventData) {
        if (activity == null) {
            return;
        }
        final Context appCtx = activity.getApplicationContext();
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // Uses event type 1; the rest of this path mirrors onPauseReport.
                if (!checkReportAllowed(activityName, appCtx, 1)) {
                    return;
                }

                ActionEventData tmpData = eventData;
                if (tmpData == null) {
                    tmpData = new ActionEventData();
                }

                fillCommonData(activityName, tmpData);
                tmpData.setActionType(ActionType.VISIT_EVENT.getTypeValue());

                // 初始化实例
                if (!OperEventReport.getInstance().isInitialized()) {
                    initOperInstance();
                }

                OperEventReport.getInstance().updateUpid(userId);
                LinkedHashMap<String, String> data = tmpData.toMap();
                // The resume is recorded, then flushed at once.
                OperEventReport.getInstance().resumeEvent(activityName, data);

                // 立即上报
                OperEventReport.getInstance().reportNow();
                AlianceAppLog.logError("ReportHelper", "onResumeReportOper： " + activityName);
                AlianceAppLog.logVerbose("ReportHelper",
                    "onResume reportData： " + JsonUtil.toJson(data));
            }
        });
    }

    /**
     * Fragment Resume上报
     *
     * @param activity Activity
     * @param activityName 事件名
     */
    public void onResumeFragment(final Context activity, final String activityName,
        final ActionEventData eventData) {
        AlianceAppLog.logError("ReportHelper", "onResume Fragment");
        if (activity == null) {
            AlianceAppLog.logError("ReportHelper", "onResumeFragment context is null");
            return;
        }
        // Fragment resumes share type 1 with Activities, so a repeat of the same name within 500
        // ms is dropped.
        onResumeReport(activity, activityName, eventData);
    }

    /**
     * 上报切换来源
     */
    public void onSwitchFromEventReport(String siteId) {
        AlianceAppLog.logError("ReportHelper", "onSwitchFromEventReport： " + siteId);
        Map<String, String> extras = new LinkedHashMap<>();
        // The site ID goes into the value extra as given, null included; this method and
        // onSwitchToEventReport differ only in the event name.
        extras.put("value", siteId);

        // 运营事件
        ActionEventData operData = new ActionEventData();
        operData.setExtras(extras);
        fillCommonData("page.switchFrom", operData);
        operData.setActionType(ActionType.CLICK_EVENT.getTypeValue());

        // 保存该事件
        reportOperEvent("page.switchFrom", operData);
    }

    /**
     * 上报切换目标
     */
    public void onSwitchToEventReport(String siteId) {
        AlianceAppLog.logError("ReportHelper", "onSwitchToEventReport： " + siteId);
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("value", siteId);

        // 运营事件
        ActionEventData operData = new ActionEventData();
        operData.setExtras(extras);
        fillCommonData("page.switchTo", operData);
        operData.setActionType(ActionType.CLICK_EVENT.getTypeValue());

        // 保存该事件
        reportOperEvent("page.switchTo", operData);
    }

}
