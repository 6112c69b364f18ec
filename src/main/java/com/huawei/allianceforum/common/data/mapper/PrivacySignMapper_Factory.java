package com.huawei.allianceforum.common.data.mapper;

import javax.inject.Provider;

/**
 * Supplies PrivacySignMapper objects through the javax.inject Provider interface; each get builds
 * a fresh mapper, while the factory is one shared instance.
 */
public final class PrivacySignMapper_Factory implements Provider<PrivacySignMapper> {
    @Override
    public PrivacySignMapper get() {
        return newInstance();
    }

    public static PrivacySignMapper_Factory getInstance() {
        return PrivacySignMapper_Factory.InstanceHolder.getInstance();
    }

    public static PrivacySignMapper newInstance() {
        return new PrivacySignMapper();
    }

    /**
     * The holder class is initialised on first getInstance, so INSTANCE is created lazily.
     */
    public static final class InstanceHolder {
        public static final PrivacySignMapper_Factory INSTANCE = new PrivacySignMapper_Factory();

        public static PrivacySignMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
