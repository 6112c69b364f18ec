package com.huawei.allianceapp.features.settings.cache;

/**
 * The interface Cache handler.
 */
public interface ICacheHandler {
    /**
     * Gets cache size.
     *
     * @return the cache size
     */
    long getCacheSize();

    /**
     * Clear cache boolean.
     *
     * @return the boolean
     */
    boolean clearCache();

    /**
     * Gets name.
     *
     * @return the name
     */
    String getName();
}
