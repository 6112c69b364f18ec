/*
 * Supplies LoginRepositoryImpl instances from four providers: an Android Context, the remote data
 * source, a HeaderModificationInterceptor and a PrivacySignMapper. Unlike the other repository
 * factories here, it wraps nothing in a Lazy. Each get() therefore resolves all four dependencies
 * at once, in constructor order, before it builds a new repository.
 */
package com.huawei.allianceforum.local.data.repository;

import android.content.Context;

import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Provider<LoginRepositoryImpl> {
    public final Provider<Context> contextProvider;

    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider;

    public final Provider<PrivacySignMapper> privacySignMapperProvider;

    public LoginRepositoryImpl_Factory(Provider<Context> contextProvider,
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider,
        Provider<PrivacySignMapper> privacySignMapperProvider) {
        this.contextProvider = contextProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.headerModificationInterceptorProvider = headerModificationInterceptorProvider;
        this.privacySignMapperProvider = privacySignMapperProvider;
    }

    @Override
    public LoginRepositoryImpl get() {
        // All four providers are called on every get(). Whether they return shared instances
        // depends on how those providers are bound, not on this factory.
        return newInstance(contextProvider.get(), remoteDataSourceProvider.get(),
            headerModificationInterceptorProvider.get(), privacySignMapperProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static LoginRepositoryImpl_Factory create(Provider<Context> contextProvider,
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider,
        Provider<PrivacySignMapper> privacySignMapperProvider) {
        return new LoginRepositoryImpl_Factory(contextProvider, remoteDataSourceProvider,
            headerModificationInterceptorProvider, privacySignMapperProvider);
    }

    /**
     * Takes values already resolved, so a caller can build the repository without any provider.
     */
    public static LoginRepositoryImpl newInstance(Context context,
        RemoteDataSource remoteDataSource,
        HeaderModificationInterceptor headerModificationInterceptor,
        PrivacySignMapper privacySignMapper) {
        return new LoginRepositoryImpl(context, remoteDataSource, headerModificationInterceptor,
            privacySignMapper);
    }
}
