/*
 * Supplies TopicClassMapper objects through Provider. getInstance() returns the one factory held
 * by InstanceHolder, while get() and newInstance() each build a new mapper, which keeps no fields
 * of its own.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * Provide TopicClassMapper Object
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class TopicClassMapper_Factory implements Provider<TopicClassMapper> {
    @Override
    public TopicClassMapper get() {
        return newInstance();
    }

    /**
     * Get TopicClassMapper_Factory instance
     *
     * @return TopicClassMapper_Factory instance
     */
    public static TopicClassMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get TopicClassMapper instance
     *
     * @return TopicClassMapper instance
     */
    public static TopicClassMapper newInstance() {
        // Builds a new mapper on each call; nothing is cached here.
        return new TopicClassMapper();
    }

    public static final class InstanceHolder {
        public static final TopicClassMapper_Factory INSTANCE = new TopicClassMapper_Factory();

        public static TopicClassMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
