/*
 * Supplies TagMapper objects through Provider. One factory instance is shared through
 * InstanceHolder, and every get() returns a new mapper.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * TagMapper_Factory
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class TagMapper_Factory implements Provider<TagMapper> {
    @Override
    public TagMapper get() {
        return newInstance();
    }

    /**
     * Get TagMapper_Factory instance
     *
     * @return TagMapper_Factory instance
     */
    public static TagMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get TagMapper instance
     *
     * @return TagMapper instance
     */
    public static TagMapper newInstance() {
        return new TagMapper();
    }

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized through getInstance(), rather
         * than when TagMapper_Factory itself is loaded.
         */
        public static final TagMapper_Factory INSTANCE = new TagMapper_Factory();

        public static TagMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
