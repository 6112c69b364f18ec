package com.huawei.allianceforum.common.data.mapper;

import javax.inject.Provider;

/**
 * Supplies ForumPermissionMapper objects through the javax.inject Provider interface; every get
 * call returns a new mapper, while getInstance always returns the same factory.
 */
public final class ForumPermissionMapper_Factory implements Provider<ForumPermissionMapper> {
    @Override
    public ForumPermissionMapper get() {
        return newInstance();
    }

    public static ForumPermissionMapper_Factory getInstance() {
        return ForumPermissionMapper_Factory.InstanceHolder.getInstance();
    }

    public static ForumPermissionMapper newInstance() {
        return new ForumPermissionMapper();
    }

    /**
     * The holder class is initialised only when getInstance first runs, so INSTANCE is created
     * lazily and just once.
     */
    public static final class InstanceHolder {
        public static final ForumPermissionMapper_Factory INSTANCE = new ForumPermissionMapper_Factory();

        public static ForumPermissionMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
