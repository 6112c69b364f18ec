package com.huawei.allianceapp.ha.eventreport;

import android.content.Context;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

/**
 * ha 运维事件 上报管理类
 */
public class MaintEventReport extends BaseEventReport {
    /**
     * MaintEventReport 单例持有类
     */
    public static class MaintEventHolder {
        /**
         * Built on first access to the holder class, so the singleton is created lazily and class
         * loading guards it against concurrent creation.
         */
        public static final MaintEventReport INSTANCE = new MaintEventReport();

        public static MaintEventReport getInstance() {
            return INSTANCE;
        }
    }

    /**
     * ha 运维事件 上报管理类 对象实例
     *
     * @return 运维事件上报类 实例
     */
    public static MaintEventReport getInstance() {
        return MaintEventHolder.getInstance();
    }

    /**
     * get Hi Analytics tag of this instance
     *
     * @return Hi Analytics tag
     */
    @Override
    public String getTag() {
        return "AllianceMaint";
    }

    /**
     * get report type of this instance
     *
     * @return report type
     */
    @Override
    public int getReportType() {
        // The base class passes this value to every onStreamEvent, refresh, onReport and setUpid
        // call for this tag.
        return 1;
    }

    /**
     * create instance of the current type for this report
     *
     * @param context Context
     * @param config  HiAnalyticsConfig
     * @return HiAnalyticsInstance.Builder
     */
    public HiAnalyticsInstance.Builder createBuilder(Context context, HiAnalyticsConfig config) {
        // Returns null without a context. initInstance then falls back to an instance registered
        // under the tag.
        if (context != null) {
            HiAnalyticsInstance.Builder builder = new HiAnalyticsInstance.Builder(context);
            builder.setMaintConf(config);
            return builder;
        }
        return null;
    }
}
