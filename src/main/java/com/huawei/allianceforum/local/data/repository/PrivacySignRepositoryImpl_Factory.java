/*
 * Supplies PrivacySignRepositoryImpl instances from two providers: create only stores them, and
 * newInstance builds a repository directly from ready dependencies.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySignRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<PrivacySignMapper> mapperProvider;

    public PrivacySignRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<PrivacySignMapper> mapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static PrivacySignRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<PrivacySignMapper> mapperProvider) {
        return new PrivacySignRepositoryImpl_Factory(remoteDataSourceProvider, mapperProvider);
    }

    public static PrivacySignRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<PrivacySignMapper> mapper) {
        return new PrivacySignRepositoryImpl(remoteDataSource, mapper);
    }

    /**
     * Each call builds a new repository with whatever the data source provider returns now, and
     * wraps the mapper provider in DoubleCheck.lazy, so the mapper is requested on that
     * repository's first Lazy.get and then reused.
     */
    @Override
    public PrivacySignRepositoryImpl get() {
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(mapperProvider));
    }
}
