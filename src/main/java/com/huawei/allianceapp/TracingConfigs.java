package com.huawei.allianceapp;

import android.webkit.TracingConfig;

/**
 * TracingConfig 类
 *
 */
public final class TracingConfigs {
    /**
     * 创建 Builder
     *
     * @return 返回 Builder
     */
    public static TracingConfig.Builder createBuilder() {
        // Returns a fresh builder on every call; nothing is cached or shared.
        return new TracingConfig.Builder();
    }
}
