/*
 * Adapts ModelModule.provideGetInfoModel to a Provider. get() asks the module each time with no
 * caching. The static helper throws when the module returns null instead of passing null on.
 */
package com.huawei.allianceapp.di.module;

import com.huawei.allianceapp.features.model.GetInfoModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideGetInfoModelFactory implements Provider {
    public final ModelModule module;

    public ModelModule_ProvideGetInfoModelFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public GetInfoModel get() {
        return provideGetInfoModel(module);
    }

    public static ModelModule_ProvideGetInfoModelFactory create(ModelModule module) {
        return new ModelModule_ProvideGetInfoModelFactory(module);
    }

    public static GetInfoModel provideGetInfoModel(ModelModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetInfoModel());
    }
}
