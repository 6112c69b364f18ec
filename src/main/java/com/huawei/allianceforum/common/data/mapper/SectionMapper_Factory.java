package com.huawei.allianceforum.common.data.mapper;

import javax.inject.Provider;

/**
 * Supplies SectionMapper objects through the javax.inject Provider interface; each get builds a
 * new mapper, while getInstance always returns the same factory.
 */
public final class SectionMapper_Factory implements Provider<SectionMapper> {
    @Override
    public SectionMapper get() {
        return newInstance();
    }

    public static SectionMapper_Factory getInstance() {
        return SectionMapper_Factory.InstanceHolder.getInstance();
    }

    public static SectionMapper newInstance() {
        return new SectionMapper();
    }

    /**
     * The holder class is initialised on first use, so INSTANCE is created lazily, once.
     */
    public static final class InstanceHolder {
        public static final SectionMapper_Factory INSTANCE = new SectionMapper_Factory();

        public static SectionMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
