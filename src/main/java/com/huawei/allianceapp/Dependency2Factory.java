/*
 * Provides one shared factory instance, created through a nested holder class on first access,
 * whose get() builds a new Dependency2 on every call instead of caching one.
 */
package com.huawei.allianceapp;

public final class Dependency2Factory implements e33 {
    public static final class SingletonHolder {
        public static final Dependency2Factory INSTANCE = new Dependency2Factory();
    }

    /**
     * Gets the singleton instance.
     */
    public static Dependency2Factory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Dependency2 createProduct() {
        return new Dependency2();
    }

    @Override
    public Dependency2 get() {
        return createProduct();
    }
}
