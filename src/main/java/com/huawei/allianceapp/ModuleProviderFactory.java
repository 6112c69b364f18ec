/*
 * Supplies an AppLoginService through the javax.inject Provider interface. Each get call asks the
 * stored ServiceFactory for a handler through createRequestHandler and returns it after
 * HttpClients.checkNotNull.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class ModuleProviderFactory implements Provider<AppLoginService> {
    public final ServiceFactory module;

    public ModuleProviderFactory(ServiceFactory module) {
        this.module = module;
    }

    public static ModuleProviderFactory create(ServiceFactory module) {
        return new ModuleProviderFactory(module);
    }

    public static AppLoginService provideFromModule(ServiceFactory instance) {
        return HttpClients.checkNotNull(instance.createRequestHandler());
    }

    @Override
    public AppLoginService get() {
        return provideFromModule(module);
    }
}
