/*
 * Supplies LoginRepositoryImpl instances from four providers: an Android Context, the
 * RemoteDataSource, a HeaderModificationInterceptor and a PrivacySignMapper. Unlike the other
 * repository factories here, it wraps none of them in a Lazy, so each get() asks every provider
 * for its value immediately, the mapper included.
 */
package com.huawei.allianceforum.overseas.data.repository;

import android.content.Context;

import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Provider {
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

    /**
     * create is only a static shorthand for the constructor, taking the same four providers in the
     * same order.
     */
    public static LoginRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider, Provider<PrivacySignMapper> privacySignMapperProvider) {
        return new LoginRepositoryImpl_Factory(contextProvider, remoteDataSourceProvider, headerModificationInterceptorProvider,
            privacySignMapperProvider);
    }

    /**
     * newInstance can also be called directly with values already resolved; it passes them to the
     * constructor unchanged.
     */
    public static LoginRepositoryImpl newInstance(Context context, RemoteDataSource remoteDataSource,
        HeaderModificationInterceptor headerModificationInterceptor, PrivacySignMapper privacySignMapper) {
        return new LoginRepositoryImpl(context, remoteDataSource, headerModificationInterceptor,
            privacySignMapper);
    }

    @Override
    public LoginRepositoryImpl get() {
        // Values are read from the providers in constructor order on every call, so each get() can
        // receive whatever new instances those providers return.
        return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), headerModificationInterceptorProvider.get(), privacySignMapperProvider.get());
    }
}
