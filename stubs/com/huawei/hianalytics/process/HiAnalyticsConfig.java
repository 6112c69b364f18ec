// Stand-in for the HiAnalytics SDK's report settings (channel, collect URL, UUID use); with no
// collect server the settings have nothing to steer.
package com.huawei.hianalytics.process;

public final class HiAnalyticsConfig {
    private HiAnalyticsConfig() {
    }

    public static final class Builder {
        public Builder setChannel(String channel) {
            return this;
        }

        public Builder setCollectURL(String collectUrl) {
            return this;
        }

        public Builder setEnableUUID(boolean enableUuid) {
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig();
        }
    }
}
