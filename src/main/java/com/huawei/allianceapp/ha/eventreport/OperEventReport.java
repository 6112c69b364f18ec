package com.huawei.allianceapp.ha.eventreport;

import android.content.Context;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

/**
 * ha 运营事件 上报管理类，用于生成HiAnalyticsInstance实例
 */
public class OperEventReport extends BaseEventReport {
    /**
     * OperEventReport 单例持有类
     */
    public static class OperEventHolder {
        /**
         * Built on first access to the holder class, so the singleton is created lazily and class
         * loading guards it against concurrent creation.
         */
        public static final OperEventReport INSTANCE = new OperEventReport();

        public static OperEventReport getInstance() {
            return INSTANCE;
        }
    }

    /**
     * OperEventReport 的唯一对象
     *
     * @return 运营事件 上报类 实例
     */
    public static OperEventReport getInstance() {
        return OperEventHolder.getInstance();
    }

    /**
     * get Hi Analytics tag of this instance
     *
     * @return Hi Analytics tag
     */
    @Override
    public String getTag() {
        return "AllianceOper";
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
        return 0;
    }

    /**
     * 用于生成HiAnalyticsInstance实例构造器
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
            builder.setOperConf(config);
            return builder;
        }
        return null;
    }
}
