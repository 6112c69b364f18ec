/*
 * Adapts ModelModule.provideSearchModel to a Provider. Every get() calls the module again with no
 * caching. The static helper throws when the module returns null instead of passing null on.
 */
package com.huawei.allianceapp.di.module;

import com.huawei.allianceapp.features.model.SearchModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideSearchModelFactory implements Provider {
    public final ModelModule module;

    public ModelModule_ProvideSearchModelFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public SearchModel get() {
        return provideSearchModel(module);
    }

    public static ModelModule_ProvideSearchModelFactory create(ModelModule module) {
        return new ModelModule_ProvideSearchModelFactory(module);
    }

    public static SearchModel provideSearchModel(ModelModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
    }
}
