/*
 * An injection Provider that yields an AgreementStore by passing the module's token provider to
 * HttpClients.create. get delegates to the static provideSource, which does the same work for
 * callers without an instance.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class SourceProvider implements Provider {
    public final NetworkModule2 provider;

    public SourceProvider(NetworkModule2 networkModule2) {
        this.provider = networkModule2;
    }

    public static SourceProvider create(NetworkModule2 networkModule2) {
        return new SourceProvider(networkModule2);
    }

    @Override
    public AgreementStore get() {
        // HttpClients.create is called on every get, with nothing cached here.
        return provideSource(this.provider);
    }

    public static AgreementStore provideSource(NetworkModule2 networkModule2) {
        return HttpClients.create(networkModule2.provideTokenProvider());
    }
}
