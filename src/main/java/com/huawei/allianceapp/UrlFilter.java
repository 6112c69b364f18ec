/*
 * Reports whether a URL classifies as UrlType.GROWTHLOG. It always answers false while the
 * RegionManager instance is disabled, and otherwise takes the first UrlType whose name matches the
 * URL.
 */
package com.huawei.allianceapp;

public class UrlFilter {
    public static boolean isGrowthLogUrl(String url) {
        if (!RegionManager.getInstance().isEnabled()) {
            return false;
        }
        UrlType urlType = UrlType.fromUrl(url);
        switch (urlType) {
            case GROWTHLOG:
                return true;
            default:
                return false;
        }
    }

    public enum UrlType {
        GROWTHLOG(UrlConstants.GROWTH_LOG),
        UNKNOWN("unknown");

        private final String name;

        UrlType(String name) {
            this.name = name;
        }

        public static UrlType fromUrl(String url) {
            // Types are tried in declaration order, so GROWTHLOG is checked before UNKNOWN, and a
            // URL matching neither name falls back to UNKNOWN.
            for (UrlType type : values()) {
                if (FileNameParser.matches(type.name, url)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
