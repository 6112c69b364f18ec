/*
 * Supplies UserGrowthInfoMapper objects through Provider. getInstance() returns the one factory
 * kept in InstanceHolder, whereas get() and newInstance() construct a new mapper per call.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * Provide UserGrowthInfoMapper Object
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class UserGrowthInfoMapper_Factory implements Provider<UserGrowthInfoMapper> {
    @Override
    public UserGrowthInfoMapper get() {
        // Routes through newInstance(), so injected and static callers share one construction
        // path.
        return newInstance();
    }

    /**
     * Get UserGrowthInfoMapper_Factory instance
     *
     * @return UserGrowthInfoMapper_Factory instance
     */
    public static UserGrowthInfoMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get UserGrowthInfoMapper instance
     *
     * @return UserGrowthInfoMapper instance
     */
    public static UserGrowthInfoMapper newInstance() {
        return new UserGrowthInfoMapper();
    }

    public static final class InstanceHolder {
        public static final UserGrowthInfoMapper_Factory INSTANCE = new UserGrowthInfoMapper_Factory();

        /**
         * Calling this static method is what first initializes InstanceHolder, which creates
         * INSTANCE on first use.
         */
        public static UserGrowthInfoMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
