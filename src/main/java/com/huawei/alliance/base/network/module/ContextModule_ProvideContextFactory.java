/*
 * Dagger provider of the Context: get() and the static provideContext both ask
 * ContextModule.provideContext and pass the result through checkNotNullFromProvides, which throws
 * rather than let a null Context be injected. create() wraps a module, and each get() calls that
 * module again.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Provider<Context> {
    private final ContextModule module;

    private ContextModule_ProvideContextFactory(ContextModule module) {
        this.module = module;
    }

    public static ContextModule_ProvideContextFactory create(ContextModule module) {
        return new ContextModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ContextModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
