/*
 * Supplies UserMapper objects through Provider. The factory is a single shared object held in
 * InstanceHolder, and each get() or newInstance() call builds a new mapper.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * Provide UserMapper Object
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class UserMapper_Factory implements Provider<UserMapper> {
    @Override
    public UserMapper get() {
        return newInstance();
    }

    /**
     * Get UserMapper_Factory instance
     *
     * @return UserMapper_Factory instance
     */
    public static UserMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get UserMapper instance
     *
     * @return UserMapper instance
     */
    public static UserMapper newInstance() {
        return new UserMapper();
    }

    public static final class InstanceHolder {
        /**
         * Assigned once when InstanceHolder is initialized, so every getInstance() call sees this
         * same factory.
         */
        public static final UserMapper_Factory INSTANCE = new UserMapper_Factory();

        public static UserMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
