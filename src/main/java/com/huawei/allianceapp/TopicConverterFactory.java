/*
 * Provider singleton, created lazily when InstanceHolder is first loaded; get returns a new
 * TopicConverter on every call rather than a shared one.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class TopicConverterFactory implements Provider {
    @Override
    public TopicConverter get() {
        return newTopicConverter();
    }

    public static TopicConverterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final TopicConverterFactory INSTANCE = new TopicConverterFactory();
    }

    public static TopicConverter newTopicConverter() {
        return new TopicConverter();
    }
}
