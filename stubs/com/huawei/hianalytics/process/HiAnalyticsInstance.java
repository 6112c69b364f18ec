// Stand-in for the HiAnalytics SDK's report instance. There is no collect server, so events are
// dropped and settings have nothing to change.
package com.huawei.hianalytics.process;

import android.content.Context;

import java.util.LinkedHashMap;

public final class HiAnalyticsInstance {
    private HiAnalyticsInstance() {
    }

    public void setCallback(Callback callback) {
    }

    public void onPause(String eventId, LinkedHashMap<String, String> data) {
    }

    public void onResume(String eventId, LinkedHashMap<String, String> data) {
    }

    public void onStreamEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }

    public void onReport(int type) {
    }

    public void refresh(int type, HiAnalyticsConfig config) {
    }

    public void setUpid(int type, String upid) {
    }

    /** Told of events that could not be reported. */
    public interface Callback {
        void onResult(String eventId, int code, String message);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            return this;
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            return this;
        }

        /** Creates the instance and registers it under the tag. */
        public HiAnalyticsInstance create(String tag) {
            HiAnalyticsInstance instance = new HiAnalyticsInstance();
            HiAnalyticsManager.register(tag, instance);
            return instance;
        }
    }
}
