/*
 * Hands out DraftMapper objects through the javax.inject Provider interface; each get call builds
 * a new mapper, while the factory itself is one shared instance.
 */
package com.huawei.allianceforum.common.data.mapper;

import javax.inject.Provider;

public final class DraftMapper_Factory implements Provider<DraftMapper> {
    @Override
    public DraftMapper get() {
        return newInstance();
    }

    public static DraftMapper_Factory getInstance() {
        return DraftMapper_Factory.InstanceHolder.getInstance();
    }

    public static DraftMapper newInstance() {
        return new DraftMapper();
    }

    /**
     * The holder class is initialised on first use, so INSTANCE is created lazily, once.
     */
    public static final class InstanceHolder {
        public static final DraftMapper_Factory INSTANCE = new DraftMapper_Factory();

        public static DraftMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
