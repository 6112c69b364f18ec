/*
 * Provider for LocalDraftMapper that shares one factory instance but returns a new mapper from
 * each get.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * LocalDraftMapper 工厂
 */
public final class LocalDraftMapper_Factory implements Provider<LocalDraftMapper> {
    public static LocalDraftMapper_Factory create() {
        return LocalDraftMapper_Factory.InstanceHolder.INSTANCE;
    }

    public static LocalDraftMapper newInstance() {
        return new LocalDraftMapper();
    }

    @Override
    public LocalDraftMapper get() {
        return newInstance();
    }

    /**
     * Initialized on first access through create, once per class loader.
     */
    public static final class InstanceHolder {
        public static final LocalDraftMapper_Factory INSTANCE = new LocalDraftMapper_Factory();
    }
}
