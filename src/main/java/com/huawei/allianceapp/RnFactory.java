/*
 * Supplies RnInstance objects for dependency injection. Each get call resolves HttpConfig
 * immediately and passes the user page and permission mappers as Lazy2 wrappers from
 * LazyUtils.lazy, so those two providers are not called while building the instance. create and
 * newInstance are static shortcuts for building the factory or the instance directly.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

/**
 * RnInstance 工厂
 */
public final class RnFactory implements Provider<RnInstance> {
    public final Provider<HttpConfig> appProvider;

    public final Provider<UserPageMapper> userPageMapperProvider;

    public final Provider<PermissionMapper> permissionMapperProvider;

    public RnFactory(Provider<HttpConfig> appProvider, Provider<UserPageMapper> userPageMapperProvider,
        Provider<PermissionMapper> permissionMapperProvider) {
        this.appProvider = appProvider;
        this.userPageMapperProvider = userPageMapperProvider;
        this.permissionMapperProvider = permissionMapperProvider;
    }

    public static RnFactory create(Provider<HttpConfig> appProvider,
            Provider<UserPageMapper> userPageMapperProvider,
            Provider<PermissionMapper> permissionMapperProvider) {
        return new RnFactory(appProvider, userPageMapperProvider, permissionMapperProvider);
    }

    @Override
    public RnInstance get() {
        // A new RnInstance is built on every call; nothing is cached here.
        return newInstance(appProvider.get(), LazyUtils.lazy(userPageMapperProvider),
            LazyUtils.lazy(permissionMapperProvider));
    }

    public static RnInstance newInstance(HttpConfig app, Lazy2<UserPageMapper> userPageMapper,
            Lazy2<PermissionMapper> permissionMapper) {
        return new RnInstance(app, userPageMapper, permissionMapper);
    }
}
