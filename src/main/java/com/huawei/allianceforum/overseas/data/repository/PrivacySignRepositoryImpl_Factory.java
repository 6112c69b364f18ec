/*
 * Supplies PrivacySignRepositoryImpl instances, taking the RemoteDataSource from its provider
 * right away and wrapping the PrivacySignMapper provider in DoubleCheck.lazy, so the mapper is
 * requested once and only when a reply is first mapped.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySignRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<PrivacySignMapper> privacySignMapperProvider;

    public PrivacySignRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<PrivacySignMapper> privacySignMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.privacySignMapperProvider = privacySignMapperProvider;
    }

    public static PrivacySignRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<PrivacySignMapper> privacySignMapperProvider) {
        return new PrivacySignRepositoryImpl_Factory(remoteDataSourceProvider, privacySignMapperProvider);
    }

    public static PrivacySignRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<PrivacySignMapper> privacySignMapperLazy) {
        return new PrivacySignRepositoryImpl(remoteDataSource, privacySignMapperLazy);
    }

    @Override
    public PrivacySignRepositoryImpl get() {
        // A new repository and its own Lazy are built per call, so the cached mapper is never
        // shared between repositories.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(privacySignMapperProvider));
    }
}
