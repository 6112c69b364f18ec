/*
 * Supplies DraftConverter objects through the javax.inject Provider interface, using a single
 * UaProvider that SingletonHolder creates when getInstance first loads it. get delegates to
 * createInstance, so each call returns a new DraftConverter rather than a shared one.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

/**
 * Provides new DraftConverter instances.
 *
 */

public final class UaProvider implements Provider {
    public static final class SingletonHolder {
        public static final UaProvider instance = new UaProvider();
    }

    /**
     * Get instance.
     *
     * @return UaProvider instance
     */
    public static UaProvider getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public DraftConverter get() {
        return createInstance();
    }

    public static DraftConverter createInstance() {
        return new DraftConverter();
    }
}
