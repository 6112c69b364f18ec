/*
 * Hands out one shared factory through getInstance, and that factory makes a new
 * InjectedDependency on every get().
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class SingletonFactory implements Provider<InjectedDependency> {
    /**
     * The holder class is initialised on the first getInstance call, which creates INSTANCE lazily
     * and only once.
     */
    public static final class Holder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static InjectedDependency newInstance() {
        return new InjectedDependency();
    }

    @Override
    public InjectedDependency get() {
        return newInstance();
    }
}
