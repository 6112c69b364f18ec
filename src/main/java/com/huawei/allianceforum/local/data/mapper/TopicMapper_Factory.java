/*
 * Supplies TopicMapper objects through Provider, sharing one factory via InstanceHolder while
 * giving each caller of get() or newInstance() its own mapper.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * TopicMapper_Factory
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class TopicMapper_Factory implements Provider<TopicMapper> {
    @Override
    public TopicMapper get() {
        return newInstance();
    }

    /**
     * Get TopicMapper_Factory instance
     *
     * @return TopicMapper_Factory instance
     */
    public static TopicMapper_Factory getInstance() {
        // Returns the same factory every time, because InstanceHolder.INSTANCE is assigned only
        // once, during class initialization.
        return InstanceHolder.getInstance();
    }

    /**
     * Get TopicMapper instance
     *
     * @return TopicMapper instance
     */
    public static TopicMapper newInstance() {
        return new TopicMapper();
    }

    public static final class InstanceHolder {
        public static final TopicMapper_Factory INSTANCE = new TopicMapper_Factory();

        public static TopicMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
