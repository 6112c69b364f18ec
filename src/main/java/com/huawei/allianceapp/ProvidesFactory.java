/*
 * Supplies DeveloperQueryRepository instances for injection: get pulls a DeveloperQueryApi from
 * the wrapped provider and builds a new repository on every call, with no caching, while provide
 * builds one straight from a given API.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class ProvidesFactory implements Provider {
    public final Provider<DeveloperQueryApi> provider;

    public ProvidesFactory(Provider<DeveloperQueryApi> provider) {
        this.provider = provider;
    }

    public static ProvidesFactory create(Provider<DeveloperQueryApi> provider) {
        return new ProvidesFactory(provider);
    }

    public static DeveloperQueryRepository provide(DeveloperQueryApi developerQueryApi) {
        return new DeveloperQueryRepository(developerQueryApi);
    }

    @Override
    public DeveloperQueryRepository get() {
        return provide(this.provider.get());
    }
}
