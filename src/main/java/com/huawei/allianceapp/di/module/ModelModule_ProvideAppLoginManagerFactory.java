/*
 * Adapts ModelModule.provideAppLoginManager to a Provider. get() calls the module each time and
 * does no caching of its own. The static helper throws if the module returns null, so this factory
 * never yields null.
 */
package com.huawei.allianceapp.di.module;

import com.huawei.alliance.oauth.interfaces.AppLoginInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideAppLoginManagerFactory implements Provider {
    public final ModelModule module;

    public ModelModule_ProvideAppLoginManagerFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public AppLoginInterface get() {
        return provideAppLoginManager(module);
    }

    public static ModelModule_ProvideAppLoginManagerFactory create(ModelModule module) {
        return new ModelModule_ProvideAppLoginManagerFactory(module);
    }

    public static AppLoginInterface provideAppLoginManager(ModelModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppLoginManager());
    }
}
