/*
 * Factory whose get and createInstance each build a new TopicClassConverter, while the factory
 * itself is a single instance created lazily through the holder class.
 */
package com.huawei.allianceapp;

public final class ProviderFactory implements e33 {

    @Override
    public TopicClassConverter get() {
        return createInstance();
    }

    public static TopicClassConverter createInstance() {
        return new TopicClassConverter();
    }

    public static ProviderFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static final class SingletonHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }
}
