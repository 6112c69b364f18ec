/*
 * Supplies NotificationMapper objects through the Provider interface. get() and newInstance()
 * build a new mapper on every call, while getInstance() hands out one shared factory.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * Provide NotificationMapper Object
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class NotificationMapper_Factory implements Provider<NotificationMapper> {
    @Override
    public NotificationMapper get() {
        return newInstance();
    }

    /**
     * Get NotificationMapper_Factory instance
     *
     * @return NotificationMapper_Factory instance
     */
    public static NotificationMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get NotificationMapper instance
     *
     * @return NotificationMapper instance
     */
    public static NotificationMapper newInstance() {
        return new NotificationMapper();
    }

    /**
     * Holds the single factory. The JVM assigns INSTANCE once, when this nested class is first
     * initialized, so every getInstance() call returns the same object.
     */
    public static final class InstanceHolder {
        public static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();

        public static NotificationMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
