package com.huawei.allianceapp;

/**
 * 配置项数据访问类。
 */
public final class ConfigAccessor {
    /**
     * 获取配置版本号。
     *
     * @return 配置版本号。
     */
    public static final int getDefaultConfigVersion() {
        // The version comes from the refresh adapter, while the reads that take defaults go
        // through the read adapter.
        return CfgDataRefreshAdapter.getConfigVersion();
    }

    /**
     * 根据{@code key}获取字符串类型配置值。
     *
     * @param key 键值。
     * @return 字符串类型的值。
     */
    public static final String getStringValue(String key) {
        // No fallback is passed, so a missing key yields whatever the refresh adapter returns,
        // unlike getStringValueOrDefault.
        return CfgDataRefreshAdapter.getStringValue(key);
    }

    /**
     * 根据{@code key}获取字符串类型配置值。
     *
     * @param key 键值。
     * @param defaultValue 默认值。
     * @return 字符串类型的值。
     */
    public static final String getStringValueOrDefault(String key, String defaultValue) {
        return CfgReadAdapter.getStringValue(key, defaultValue);
    }

    /**
     * 根据{@code key}获取布尔类型配置值。
     *
     * @param key 键值。
     * @param defaultValue 默认值。
     * @return 布尔类型的值。
     */
    public static final boolean getBooleanValue(String key, boolean defaultValue) {
        return CfgReadAdapter.getBooleanValue(key, defaultValue);
    }

    /**
     * 根据{@code key}获取整型类型配置值。
     *
     * @param key 键值。
     * @param min 最小值。
     * @param max 最大值。
     * @param defaultValue 默认值。
     * @return 整型类型的值。
     */
    public static final int getIntValue(String key, int min, int max, int defaultValue) {
        // Argument order is min, max, then default; getLongValue takes the default before min and
        // max.
        return CfgReadAdapter.getIntValue(key, min, max, defaultValue);
    }

    /**
     * 根据{@code key}获取长整型类型配置值。
     *
     * @param key 键值。
     * @param defaultValue 默认值。
     * @param min 最小值。
     * @param max 最大值。
     * @return 长整型类型的值。
     */
    public static final long getLongValue(String key, long defaultValue, long min, long max) {
        return CfgReadAdapter.getLongValue(key, defaultValue, min, max);
    }

    /**
     * 获取整型配置项的值，{@code mask} 标记哪些参数取默认值。
     */
    public static int getIntValueWithDefault(String key, int min, int max, int defaultValue, int mask,
                                             Object marker) {
        // All arguments pass through unchanged; the read adapter decides how mask and marker
        // select defaults.
        return CfgReadAdapter.getIntValueWithDefaults(key, min, max, defaultValue, mask, marker);
    }

    /**
     * 获取长整型配置项的值，{@code mask} 标记哪些参数取默认值。
     */
    public static long getLongValueWithDefault(String key, long defaultValue, long min, long max, int mask,
                                               Object marker) {
        return CfgReadAdapter.getLongValueWithDefaults(key, defaultValue, min, max, mask, marker);
    }
}
