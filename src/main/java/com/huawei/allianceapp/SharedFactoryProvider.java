/*
 * Provider whose shared instance builds a new TopicTagMapper2 on every get() call; the holder
 * class creates that instance only when getInstance is first used.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class SharedFactoryProvider implements Provider {

    public static final class SingletonHolder {
        public static final SharedFactoryProvider INSTANCE = new SharedFactoryProvider();
    }

    @Override
    public TopicTagMapper2 get() {
        return newInstance();
    }

    public static SharedFactoryProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static TopicTagMapper2 newInstance() {
        return new TopicTagMapper2();
    }
}
