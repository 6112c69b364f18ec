/*
 * Provider kept as a singleton in a nested holder class, so the instance is built on the first
 * getInstance call; get returns a new InjectedDependency on every call.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class DefaultProvider implements Provider<InjectedDependency> {

    public static final class Holder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    public static DefaultProvider getInstance() {
        return DefaultProvider.Holder.INSTANCE;
    }

    public static InjectedDependency create() {
        return new InjectedDependency();
    }

    @Override
    public InjectedDependency get() {
        return create();
    }

}
