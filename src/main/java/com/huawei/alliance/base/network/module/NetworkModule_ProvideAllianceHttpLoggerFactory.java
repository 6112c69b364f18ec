/*
 * Provider that yields an AllianceHttpLogger from a held NetworkModule. get delegates to the
 * static provideAllianceHttpLogger, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module ends in an exception instead
 * of being returned. Instances come only from create, since the constructor is private.
 */
package com.huawei.alliance.base.network.module;

import com.huawei.alliance.base.network.interceptor.AllianceHttpLogger;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAllianceHttpLoggerFactory implements Provider {
    private final NetworkModule module;

    private NetworkModule_ProvideAllianceHttpLoggerFactory(NetworkModule module1) {
        module = module1;
    }

    public static AllianceHttpLogger provideAllianceHttpLogger(NetworkModule module2) {
        return Preconditions.checkNotNullFromProvides(module2.provideAllianceHttpLogger());
    }

    public static NetworkModule_ProvideAllianceHttpLoggerFactory create(NetworkModule module1) {
        return new NetworkModule_ProvideAllianceHttpLoggerFactory(module1);
    }

    @Override
    public AllianceHttpLogger get() {
        return provideAllianceHttpLogger(module);
    }
}
