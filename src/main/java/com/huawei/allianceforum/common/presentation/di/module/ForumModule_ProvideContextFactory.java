/*
 * Exposes the Context held by a ForumModule as a Provider, so injected code receives whatever
 * context the module was constructed with.
 */
package com.huawei.allianceforum.common.presentation.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumModule_ProvideContextFactory implements Provider<Context> {
    public final ForumModule module;

    public ForumModule_ProvideContextFactory(ForumModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ForumModule_ProvideContextFactory create(ForumModule module) {
        return new ForumModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ForumModule instance) {
        // Dagger's check throws if getContext returns null, so a module built with a null context
        // fails at this point.
        return Preconditions.checkNotNullFromProvides(instance.getContext());
    }
}
