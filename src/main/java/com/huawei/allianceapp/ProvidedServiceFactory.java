/*
 * Singleton factory kept in a holder class that is initialized on first use; get and newInstance
 * each construct a new ProvidedService per call.
 */
package com.huawei.allianceapp;

/**
 * 工厂类，用于创建ProvidedService实例。
 */
public final class ProvidedServiceFactory implements e33 {
    public static ProvidedServiceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProvidedService newInstance() {
        return new ProvidedService();
    }

    @Override
    public ProvidedService get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();
    }
}
