/*
 * Provider that yields a DynamicDomainInterceptor from a held NetworkModule. get calls the static
 * provideDynamicDomainInterceptor, which is also usable without an instance. That method asks the
 * module and rejects a null result through Preconditions.checkNotNullFromProvides. create is the
 * only way to build one, as the constructor is private.
 */
package com.huawei.alliance.base.network.module;

import com.huawei.alliance.base.network.interceptor.DynamicDomainInterceptor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDynamicDomainInterceptorFactory implements Provider {
    private final NetworkModule module;

    private NetworkModule_ProvideDynamicDomainInterceptorFactory(NetworkModule module1) {
        module = module1;
    }

    public static DynamicDomainInterceptor provideDynamicDomainInterceptor(NetworkModule module2) {
        return Preconditions.checkNotNullFromProvides(module2.provideDynamicDomainInterceptor());
    }

    public static NetworkModule_ProvideDynamicDomainInterceptorFactory create(NetworkModule module1) {
        return new NetworkModule_ProvideDynamicDomainInterceptorFactory(module1);
    }

    @Override
    public DynamicDomainInterceptor get() {
        return provideDynamicDomainInterceptor(module);
    }
}
