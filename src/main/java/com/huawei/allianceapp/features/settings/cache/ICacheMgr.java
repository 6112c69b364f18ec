package com.huawei.allianceapp.features.settings.cache;

/**
 * The interface Cache mgr.
 */
public interface ICacheMgr {
    /**
     * Gets cache size.
     *
     * @return the cache size
     */
    String getCacheSize();

    /**
     * Clear cache.
     */
    void clearCache();
}
