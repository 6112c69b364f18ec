/*
 * Enumerates analytics event categories, each carrying a fixed integer code.
 */
package com.huawei.allianceapp;

/**
 * 埋点枚举类型
 */
public enum HiAnalyticsType {

    /**
     * 运营埋点
     */
    HIANALYTICS_OPERATION(0),

    /**
     * 运维埋点
     */
    HIANALYTICS_MAINTENANCE(1),

    /**
     * 差分埋点
     */
    HIANALYTICS_DIFF(3);

    private final int type;

    HiAnalyticsType(int value) {
        this.type = value;
    }

    /**
     * Use this rather than ordinal(): HIANALYTICS_DIFF has ordinal 2 but code 3.
     */
    public int getCode() {
        return type;
    }
}
