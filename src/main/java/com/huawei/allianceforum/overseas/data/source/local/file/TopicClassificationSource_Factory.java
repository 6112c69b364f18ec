/*
 * Dagger-style provider for TopicClassificationSource. create() hands out one shared factory held
 * in InstanceHolder, while get() and newInstance() build a fresh source, with its own default
 * list, on every call.
 */
package com.huawei.allianceforum.overseas.data.source.local.file;

import javax.inject.Provider;

public final class TopicClassificationSource_Factory implements Provider<TopicClassificationSource> {
    @Override
    public TopicClassificationSource get() {
        return newInstance();
    }

    public static TopicClassificationSource_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TopicClassificationSource newInstance() {
        return new TopicClassificationSource();
    }

    public static final class InstanceHolder {
        public static final TopicClassificationSource_Factory instance = new TopicClassificationSource_Factory();

        public static TopicClassificationSource_Factory getInstance() {
            return instance;
        }
    }
}
