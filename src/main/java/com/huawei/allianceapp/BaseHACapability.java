package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.process.HiAnalyticsManager;

/**
 * Base of the inner HA capabilities of the key and SMS clients: builds the HiAnalytics reporter
 * for their tag, sending to the event URL given at creation.
 */
public abstract class BaseHACapability {
    public final String evtUrl;

    public final ReportOption option;

    protected BaseHACapability(String evtUrl, ReportOption option) {
        this.evtUrl = evtUrl;
        this.option = option;
    }

    public abstract String getReporterTag();

    public abstract String getLogTag();

    /**
     * The reporter registered under tag, created on first use; null when reporting is closed.
     */
    public HaReporter getInstance(Context context, String tag, String logTag) {
        if (option == ReportOption.REPORT_CLOSE) {
            LogUtil.info(logTag, "report closed");
            return null;
        }
        HiAnalyticsInstance instance = HiAnalyticsManager.getInstanceByTag(tag);
        if (instance == null) {
            HiAnalyticsConfig config = new HiAnalyticsConfig.Builder().setCollectURL(evtUrl).build();
            instance = new HiAnalyticsInstance.Builder(context).setMaintConf(config).create(tag);
        }
        return instance == null ? null : new HaReporter(instance);
    }

    public void setOobeCheck(HaReporter reporter) {
        reporter.setOobeCheck(true);
    }
}
