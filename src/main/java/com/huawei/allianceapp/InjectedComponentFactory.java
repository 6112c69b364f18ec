/*
 * Provider whose get returns a new InjectedComponent on every call; its one shared factory
 * instance lives in a nested holder class and is created when that holder is first loaded.
 */
package com.huawei.allianceapp;

public final class InjectedComponentFactory implements Provider<InjectedComponent> {
    public static InjectedComponentFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static InjectedComponent createComponent() {
        return new InjectedComponent();
    }

    @Override
    public InjectedComponent get() {
        return createComponent();
    }

    public static final class SingletonHolder {
        public static final InjectedComponentFactory INSTANCE = new InjectedComponentFactory();
    }
}
